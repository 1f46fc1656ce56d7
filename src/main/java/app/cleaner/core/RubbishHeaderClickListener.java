/*
 * Forwards header clicks from a grouped RecyclerView adapter to
 * RubbishHeaderHandler.onGroupHeaderClick, passing the adapter, holder and group position
 * unchanged. The shared INSTANCE holds no state, so one listener can serve any adapter. The other
 * public methods only run empty counting loops and call one another; none of them touches the
 * adapter.
 */
package app.cleaner.core;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public final class RubbishHeaderClickListener implements GroupedRecyclerViewAdapter.OnHeaderClickListener {
    public static final RubbishHeaderClickListener INSTANCE = new RubbishHeaderClickListener();

    public void warmUpFirst() {
        for (int i = 0; i < 82; i++) {
        }
        settle();
    }

    public void runSequence() {
        pause();
        for (int i = 0; i < 79; i++) {
        }
        settle();
    }

    public void runCountdown() {
        for (int i = 0; i < 60; i++) {
        }
        pause();
    }

    public void warmUpSecond() {
        for (int i = 0; i < 25; i++) {
        }
    }

    public void settle() {
        for (int i = 0; i < 21; i++) {
        }
    }

    public void pause() {
        for (int i = 0; i < 59; i++) {
        }
    }

    @Override // com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter.OnHeaderClickListener
    public final void onHeaderClick(GroupedRecyclerViewAdapter groupedRecyclerViewAdapter, BaseViewHolder baseViewHolder, int i) {
        RubbishHeaderHandler.onGroupHeaderClick(groupedRecyclerViewAdapter, baseViewHolder, i);
    }
}
