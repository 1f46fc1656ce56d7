/*
 * Flattens picture groups into a single RecyclerView row list, built once in the constructor. Each
 * group gives a title row followed by one row per child in its childData. Row type, layout and
 * binding all read the same {group, child} pair, so any position maps straight back to the source
 * lists. A tap on a picture row reports the picture, its group's flage ("" when null), its child
 * index and its group index to the listener.
 */
package app.cleaner.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** List of the similar-picture groups: a title row per group, then its pictures; a tap on a picture goes to the listener. */
public class SimilarPictureAdapter extends RecyclerView.Adapter<SimilarPictureAdapter.Holder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_PICTURE = 1;

    private final Activity activity;
    /** Rows: {group index, child index or -1 for the group title}. */
    private final List<int[]> rows = new ArrayList<>();
    private final List<FileInfo3> groups;
    private PictureClickListener listener;

    public SimilarPictureAdapter(Activity activity, List<FileInfo3> groups) {
        this.activity = activity;
        this.groups = groups;
        // Rows are built only here, so positions and count stay those of the groups at
        // construction. Example: groups with 2 and 0 children give rows {0,-1}, {0,0}, {0,1},
        // {1,-1}, so the count is 4.
        for (int g = 0; g < groups.size(); g++) {
            rows.add(new int[]{g, -1});
            List<FileInfo3> children = groups.get(g).childData;
            // A null childData is treated like an empty one: the group still gets its title row,
            // just no picture rows.
            for (int c = 0; children != null && c < children.size(); c++) {
                rows.add(new int[]{g, c});
            }
        }
    }

    public void setOnPictureClickListener(PictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 marks a title row; any real child index is 0 or more.
        return rows.get(position)[1] < 0 ? TYPE_GROUP : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_similar_group : R.layout.item_similar_picture;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int[] row = rows.get(position);
        FileInfo3 group = groups.get(row[0]);
        if (row[1] < 0) {
            // The title is formatted with the group's child count, or 0 when childData is null.
            holder.text.setText(activity.getString(R.string.similar_group_title, group.childData == null ? 0 : group.childData.size()));
            return;
        }
        FileInfo3 item = group.childData.get(row[1]);
        holder.text.setText(FileSizeUtils.formatFileSize(item.fileSize).toFullString());
        Glide.with(activity).load(item.mPath).into(holder.image);
        // The lambda captures this row's item and indices, but the listener is read at tap time,
        // so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The arguments go as picture, flag, child index, then group index, which is the
                // reverse of the row array's order.
                listener.onPictureClick(item, group.flage == null ? "" : group.flage, row[1], row[0]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_similar_text);
            image = itemView.findViewById(R.id.iv_similar_picture);
        }
    }
}
