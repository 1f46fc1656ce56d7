/*
 * Binds one app row in the memory list, showing an icon, a name, the app's used memory as
 * formatted size text, and a selection mark. Tapping the mark or the size text flips the selection
 * on both the holder and the bound MemoryAppItem, swaps the mark image and then notifies the
 * list's change listener.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

  public class MemoryAppViewHolder
    extends RecyclerView.ViewHolder
  {
    /**
     * Holds the bound item's selection so the click handler can toggle it; every configure call
     * resets it from the item, so a recycled holder does not keep a previous row's state.
     */
    private boolean isSelected = false;
    private ImageView ivIcon;
    private ImageView ivSelected;
    private TextView tvSelected;
    private TextView tvAppName;
    
    public MemoryAppViewHolder(Context context, View itemView)
    {
      super(itemView);
      ivIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
      ivSelected = ((ImageView)itemView.findViewById(R.id.iv_selected));
      tvSelected = ((TextView)itemView.findViewById(R.id.tv_selected));
      tvAppName = ((TextView)itemView.findViewById(R.id.tv_app_name));
    }
    
    @Keep
    public static MemoryAppViewHolder newInstance(Context context, ViewGroup parent)
    {
      // attachToRoot is false because RecyclerView adds the item view to its parent itself.
      View view = LayoutInflater.from(context).inflate(R.layout.aal_tacvw, parent, false);
      return new MemoryAppViewHolder(context, view);
    }
    
    public void configure(final Context context, final MemoryAppItem appInfo, final MemoryItemSelection.ItemSelectedChangeListener listener)
    {
      // With a null item the method returns early, so the views and click handlers from the
      // previous bind stay in place.
      if (appInfo == null) {
          return;
      }
      // The used memory value is turned into display text by FileSizeUtils.formatFileSize before
      // it is shown in the size slot.
      CharSequence textSize = ((CharSequence)FileSizeUtils.formatFileSize(appInfo.getUsedMemory()));
      String textText = textSize.toString();
      
      ivIcon.setImageDrawable(appInfo.getIcon());
      tvAppName.setText(appInfo.getAppName());
      tvSelected.setText(textText);
      
      // The mark image follows the item's stored selection: aadb_iackw when selected, aadb_iacec
      // when not.
      isSelected = appInfo.isSelected();
      if (isSelected) {
        ivSelected.setImageResource(R.drawable.aadb_iackw);
      } else {
        ivSelected.setImageResource(R.drawable.aadb_iacec);
      }
      // A fresh handler is built on every bind so it captures the current item and listener,
      // replacing any handler left on these views by an earlier bind.
      View.OnClickListener onClickListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // The holder state is flipped first and then written back to the item, so the item, the
          // field and the icon stay in step.
          isSelected = (!isSelected);
          appInfo.setSelected(isSelected);
          if (isSelected) {
            ivSelected.setImageResource(R.drawable.aadb_iackw);
          } else {
            ivSelected.setImageResource(R.drawable.aadb_iacec);
          }
          if (listener != null) {
              listener.change();
          }
        }
      };
      // Both the size text and the mark share one handler, so a tap on either toggles the same
      // state.
      tvSelected.setOnClickListener(onClickListener);
      ivSelected.setOnClickListener(onClickListener);
    }

    public void runIdleThirtyNineLoop() {
        for (int i = 0; i < 39; ++i) { }
    }

    public void runIdleFiftyTwoLoop() {
        for (int i = 0; i < 52; ++i) { }
    }

    public void runIdleEightyTwoLoop() {
        for (int i = 0; i < 82; ++i) { }
    }

    public void runIdleThirtyOneLoop() {
        for (int i = 0; i < 31; ++i) { }
    }

    public void runIdleFiftySixLoop() {
        for (int i = 0; i < 56; ++i) { }
    }
}
