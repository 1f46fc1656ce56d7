/*
 * Feeds GroupedRecyclerViewAdapter a list of RubbishInfo groups. Each group is drawn as a header
 * with title, size and check box, and its RubbishChild rows are listed only while the group is
 * expanded. setData copies the given list into the adapter's own list and refreshes. Checking a
 * header or a row writes the selection into that model object and tells the optional
 * ItemSelectedChangeListener.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;

/** The rubbish list: a header per junk group (title, size, check) and, when opened, its rows. */
public class RubbishAdapter extends GroupedRecyclerViewAdapter {
    private final ArrayList<RubbishInfo> mList = new ArrayList<>();
    private ItemSelectedChangeListener mListener;

    public RubbishAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<RubbishInfo> list) {
        // The adapter keeps its own copy, so later changes to the caller's list are not seen; null
        // leaves it empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataChanged();
    }

    public RubbishInfo getGroup(int groupPosition) {
        // Out-of-range positions give null instead of throwing, unlike the direct get calls
        // elsewhere in this adapter.
        return groupPosition >= 0 && groupPosition < mList.size() ? mList.get(groupPosition) : null;
    }

    public void setItemSelectedChangeListener(ItemSelectedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        RubbishInfo group = mList.get(groupPosition);
        // A collapsed group reports zero rows, which hides its children without removing them.
        return group.isExpand() ? group.getChildren().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_rubbish_group;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_rubbish_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final RubbishInfo group = mList.get(groupPosition);
        TextView title = holder.get(R.id.tv_rubbish_group_title);
        TextView size = holder.get(R.id.tv_rubbish_group_size);
        CheckBox check = holder.get(R.id.cb_rubbish_group);
        title.setText(group.getTitle());
        // While a group loads, its size shows the scanning text and its check box is disabled.
        size.setText(group.isLoading() ? mContext.getString(R.string.rubbish_scanning)
                : FileSizeFormatter.formatFileSizeBy1024(group.getTotalSize()));
        // Any checked-change listener is cleared before setChecked so the programmatic change
        // reaches none; selection is handled by the click listener, which fires only on taps.
        check.setOnCheckedChangeListener(null);
        check.setChecked(group.isSelected());
        check.setEnabled(!group.isLoading());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setSelected(((CheckBox) v).isChecked());
                // Header clicks re-bind the whole list; row clicks below do not refresh it.
                notifyDataChanged();
                if (mListener != null) {
                    mListener.change();
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final RubbishChild child = mList.get(groupPosition).getChildren().get(childPosition);
        TextView name = holder.get(R.id.tv_rubbish_child_name);
        TextView size = holder.get(R.id.tv_rubbish_child_size);
        CheckBox check = holder.get(R.id.cb_rubbish_child);
        name.setText(child.getName());
        size.setText(FileSizeFormatter.formatFileSizeBy1024(child.getSize()));
        // Each bind sets a new click listener, so a recycled row writes to the child it now shows.
        check.setChecked(child.isSelected());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child.setSelected(((CheckBox) v).isChecked());
                if (mListener != null) {
                    mListener.change();
                }
            }
        });
    }

    public interface ItemSelectedChangeListener {
        void change();
    }
}
