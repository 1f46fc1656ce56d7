/*
 * Binds MusicInfo rows for the audio manager and keeps each row's selection in the item's own
 * selected flag. A tap on the row passes the item to the listener's onItemClick. A tap on the
 * select mark flips the flag, redraws the row and reports through selected() whether every item is
 * now chosen. selectAll, unSelectAll and getChooseList work on the whole list.
 */
package app.cleaner.core;

import android.content.Context;
import android.widget.ImageView;

import com.abhandroiding.acctsz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Rows of the audio manager: name, size and a select mark; a tap on the row plays, a tap on the mark selects. */
public class AudioListAdapter extends CommonAdapter<MusicInfo> {
    /**
     * Optional; each callback is skipped while it is null.
     */
    private ListSelectListener listener;

    public interface ListSelectListener {
        void selected(boolean isHasSelectAll);

        void empty();

        void onItemClick(MusicInfo mediaItem);
    }

    public AudioListAdapter(Context context, int layoutId, List<MusicInfo> datas) {
        super(context, layoutId, datas);
    }

    public void setListSelectListener(ListSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, MusicInfo info, int position) {
        holder.setText(R.id.tv_audio_name, info.name);
        holder.setText(R.id.tv_audio_size, FileSizeUtils.formatFileSize(info.size).toFullString());
        ImageView select = holder.getView(R.id.iv_audio_select);
        select.setSelected(info.selected);
        select.setOnClickListener(v -> {
            info.selected = !info.selected;
            // The position is captured when the row is bound; notifyItemChanged rebinds that row
            // so the mark shows the new flag.
            notifyItemChanged(position);
            if (listener != null) {
                listener.selected(hasSelectAll());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info);
            }
        });
    }

    public boolean hasSelectAll() {
        // An empty list counts as not all selected, so select-all is off when there is nothing to
        // choose. With three items and one unselected, the loop returns false at that item.
        if (mDatas.isEmpty()) {
            return false;
        }
        for (MusicInfo info : mDatas) {
            if (!info.selected) {
                return false;
            }
        }
        return true;
    }

    public void selectAll() {
        setAll(true);
    }

    public void unSelectAll() {
        setAll(false);
    }

    private void setAll(boolean selected) {
        for (MusicInfo info : mDatas) {
            info.selected = selected;
        }
        // One full refresh redraws every mark after the flags change; the listener is not told
        // here.
        notifyDataSetChanged();
    }

    /**
     * Returns a new list in adapter order; changing it leaves mDatas as it is.
     */
    public List<MusicInfo> getChooseList() {
        List<MusicInfo> list = new ArrayList<>();
        for (MusicInfo info : mDatas) {
            if (info.selected) {
                list.add(info);
            }
        }
        return list;
    }
}
