/*
 * Binds one app row, showing an icon, a name and a selection mark, in the CPU app list, with no
 * size text. Tapping the mark or its text flips the selection on both the holder and the bound
 * MemoryAppItem and then notifies the list's change listener.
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

  public class CpuAppViewHolder extends RecyclerView.ViewHolder
  {
    /**
     * Mirrors the bound item's selection so the click handler can toggle it; configure resets it
     * for each bind.
     */
    private boolean isSelected = false;
    private ImageView ivIcon;
    private ImageView ivSelected;
    private TextView tvSelected;
    private TextView tvAppName;
    
    public CpuAppViewHolder(Context context, View view)
    {
      super(view);
      ivIcon = (ImageView)view.findViewById(R.id.iv_icon);
      ivSelected = (ImageView)view.findViewById(R.id.iv_selected);
      tvSelected = (TextView)view.findViewById(R.id.tv_selected);
      tvAppName = ((TextView)view.findViewById(R.id.tv_app_name));
    }
    
    @Keep
    public static CpuAppViewHolder newInstance(Context context, ViewGroup parent)
    {
      // Inflates with attachToRoot false because RecyclerView attaches item views itself.
      View view = LayoutInflater.from(context).inflate(R.layout.aal_tadgz, parent, false);
      return new CpuAppViewHolder(context, view);
    }
    
    public void configure(Context context, final MemoryAppItem info, final MemoryItemSelection.ItemSelectedChangeListener listener)
    {
      // A null item leaves the views and click handlers from the previous bind in place.
      if (info == null) {
          return;
      }
      ivIcon.setImageDrawable(info.getIcon());
      tvAppName.setText(info.getAppName());
      // The size text slot is cleared because this list shows no per-app amount.
      tvSelected.setText("");
      
      isSelected = info.isSelected();
      if (isSelected) {
        ivSelected.setImageResource(R.drawable.aadb_iackw);
      } else {
        ivSelected.setImageResource(R.drawable.aadb_iacec);
      }
      // A new handler is built per bind so it captures the current item and listener, replacing
      // any handler from an earlier bind of this recycled holder.
      View.OnClickListener onClickListener = new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // Flips the holder state first, then writes it back to the item, so the item and the
          // icon stay in step.
          isSelected = (!isSelected);
          info.setSelected(isSelected);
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

      tvSelected.setOnClickListener(onClickListener);
      ivSelected.setOnClickListener(onClickListener);
    }

    public void runIdleFiftyTwoBLoop() {
        for (int i = 0; i < 52; ++i) { }
    }

    public void runIdleSixtySevenLoop() {
        for (int i = 0; i < 67; ++i) { }
    }
}
