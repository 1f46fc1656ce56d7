/*
 * Flattens a CleanStats sparse array of groups into one run of adapter positions. locate walks the
 * groups in index order, getItemCount sums their rows, and the span lookup gives titles and the
 * bottom row the whole grid width. The check listener edits the selected sizes held in CleanItem
 * and CleanStats in place, so those totals stay right only while every toggle goes through it.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import java.io.File;

/**
 * Grid of clean groups: a full-width title row per group (its title and size), then a cell per
 * file with a check box; a check changes the group's and the list's selected size and is passed
 * on to the screen's listener. With a bottom bar shown, a blank last row keeps the grid clear of it.
 */
public class CleanGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A position past every group's rows is TYPE_BOTTOM; that row exists only when mHaveBottom is
     * true.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_FILE = 1;
    private static final int TYPE_BOTTOM = 2;

    /** Gives a group key's title. */
    public interface ITitleBack {
        String getTitle(int titleId);
    }

    private final Context mContext;
    private final int mTitleRes;
    private final ITitleBack mTitleBack;
    private final CompoundButton.OnCheckedChangeListener mCheckedListener;
    /**
     * Starts as an empty CleanStats, so the count and lookups work before setCleanList is first
     * called.
     */
    private CleanStats mCleanList = new CleanStats();
    private boolean mHaveBottom;

    public CleanGridTitleAdapter(Context context, int titleRes, int columnSpan, ITitleBack titleBack,
                                 CompoundButton.OnCheckedChangeListener checkedListener) {
        mContext = context;
        mTitleRes = titleRes;
        mTitleBack = titleBack;
        mCheckedListener = checkedListener;
    }

    public void setCleanList(CleanStats cleanList) {
        mCleanList = cleanList;
        // A full refresh is needed because a new list shifts every flattened position.
        notifyDataSetChanged();
    }

    public boolean isHaveBottom() {
        return mHaveBottom;
    }

    public void setHaveBottom(boolean haveBottom) {
        mHaveBottom = haveBottom;
        notifyDataSetChanged();
    }

    /** The group index of a position, and the file index in it (-1 = the title row). */
    private int[] locate(int position) {
        // Each group takes its file count plus one title row. With groups of 2 and 3 files,
        // position 0 gives {0,-1}, position 2 gives {0,1}, position 3 gives {1,-1} and position 6
        // gives {1,2}. Position 7 runs past every group and gives null.
        SparseArray<CleanItem> items = mCleanList.getCleanItemSparseArray();
        for (int i = 0; i < items.size(); i++) {
            int rows = items.valueAt(i).getCleanDataList().size() + 1;
            if (position < rows) {
                return new int[]{i, position - 1};
            }
            position -= rows;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        SparseArray<CleanItem> items = mCleanList.getCleanItemSparseArray();
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            count += items.valueAt(i).getCleanDataList().size() + 1;
        }
        return count + (mHaveBottom ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Null means the position lies past all group rows, which can only be the trailing bottom
        // row.
        if (at == null) {
            return TYPE_BOTTOM;
        }
        return at[1] < 0 ? TYPE_TITLE : TYPE_FILE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only for a GridLayoutManager; any other layout manager
        // keeps its own sizing.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A file cell takes one column, while a title or the bottom row takes the full
                    // span count. Each call walks the groups again through getItemViewType.
                    return getItemViewType(position) == TYPE_FILE ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int layout = viewType == TYPE_TITLE ? R.layout.item_clean_grid_title
                : viewType == TYPE_FILE ? R.layout.item_clean_grid_file : R.layout.item_clean_grid_bottom;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        // The bottom row is a blank spacer with nothing to bind.
        if (at == null) {
            return;
        }
        SparseArray<CleanItem> items = mCleanList.getCleanItemSparseArray();
        final CleanItem item = items.valueAt(at[0]);
        if (at[1] < 0) {
            TextView title = holder.itemView.findViewById(R.id.tv_clean_grid_title);
            // The title resource gets two format arguments: the text ITitleBack returns for the
            // group's sparse-array key, and the group's formatted total size.
            title.setText(mContext.getString(mTitleRes, mTitleBack.getTitle(items.keyAt(at[0])),
                    FileSizeUtils.formatFileSize(item.getTotalSize()).toString()));
            return;
        }
        final CleanFileData data = item.getCleanDataList().get(at[1]);
        CheckBox checkBox = holder.itemView.findViewById(R.id.cb_clean_grid_file);
        // Clears the old listener before setChecked, so rebinding a recycled cell does not fire it
        // and change the sizes a second time.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(new File(data.getPath()).getName());
        checkBox.setChecked(data.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.setSelect(isChecked);
                // Checking a 1500-byte file adds 1500 to both the group's and the list's current
                // size; unchecking it subtracts 1500.
                long change = isChecked ? data.getSize() : -data.getSize();
                item.setCurSize(item.getCurSize() + change);
                mCleanList.setCurSize(mCleanList.getCurSize() + change);
                // The screen's listener runs after both totals are updated, so it reads the new
                // selected size.
                if (mCheckedListener != null) {
                    mCheckedListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }
}
