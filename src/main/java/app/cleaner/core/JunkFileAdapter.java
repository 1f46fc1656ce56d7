/*
 * Binds junk files to rows and keeps the selection as a set of paths, separate from the rows. A
 * row tap toggles its path and reports whether every row is now selected. The selection is kept by
 * path, so it holds across list refreshes. getChooseList derives the selected rows from the
 * current list each time it is called.
 */
package app.cleaner.core;

import android.content.Context;

import com.abhandroiding.acctsz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Rows of the junk list: name, size and a select mark; a tap on the row selects it or lets it go. */
public class JunkFileAdapter extends CommonAdapter<FileInfo2> {
    /**
     * Keyed by path, so two rows with the same path are selected or cleared together.
     */
    private final HashSet<String> mChoosePaths = new HashSet<>();
    private ListSelectListener listener;

    public interface ListSelectListener {
        void selected(boolean isHasSelectAll);
    }

    public JunkFileAdapter(Context context, int layoutId, List<FileInfo2> datas) {
        super(context, layoutId, datas);
    }

    public void setListSelectListener(ListSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, FileInfo2 info, int position) {
        holder.setText(R.id.tv_junk_name, info.getName());
        holder.setText(R.id.tv_junk_size, FileSizeUtils.formatFileSize(info.getFileSize()).toFullString());
        holder.getView(R.id.iv_junk_select).setSelected(mChoosePaths.contains(info.getPath()));
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the path was not selected, and only then is it added, so
            // one tap toggles the row.
            if (!mChoosePaths.remove(info.getPath())) {
                mChoosePaths.add(info.getPath());
            }
            // Only this row is rebound. The position is the one captured when the row was bound.
            notifyItemChanged(position);
            if (listener != null) {
                listener.selected(hasSelectAll());
            }
        });
    }

    public boolean hasSelectAll() {
        // An empty list never counts as all selected. For example, with 3 rows and 3 selected
        // paths this is true, and with 0 rows it is false.
        return !mDatas.isEmpty() && getChooseList().size() == mDatas.size();
    }

    public void selectAll() {
        for (FileInfo2 info : mDatas) {
            // Paths are added, and any already in the set stay.
            mChoosePaths.add(info.getPath());
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        mChoosePaths.clear();
        notifyDataSetChanged();
    }

    public List<FileInfo2> getChooseList() {
        // A new list is built on every call, in row order, so callers get a snapshot that later
        // taps do not change.
        List<FileInfo2> list = new ArrayList<>();
        for (FileInfo2 info : mDatas) {
            if (mChoosePaths.contains(info.getPath())) {
                list.add(info);
            }
        }
        return list;
    }
}
