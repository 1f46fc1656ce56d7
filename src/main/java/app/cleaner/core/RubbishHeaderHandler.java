package app.cleaner.core;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/** Header taps of the rubbish list: a group opens or closes its rows. */
public class RubbishHeaderHandler {
    public static void onGroupHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
        RubbishAdapter rubbishAdapter = (RubbishAdapter) adapter;
        RubbishInfo group = rubbishAdapter.getGroup(groupPosition);
        if (group == null || group.isLoading()) {
            return;
        }
        group.setExpand(!group.isExpand());
        rubbishAdapter.notifyDataChanged();
    }
}
