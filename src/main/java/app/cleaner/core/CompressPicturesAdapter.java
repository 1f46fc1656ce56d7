/*
 * Shows FileInfo3 pictures in a grid, loading thumbnails with Glide. Selection lives in each
 * item's isSelect field, and every change, whether single or bulk, is reported to the same
 * listener so the screen can recount.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Grid of the pictures to compress: thumbnail, size and a check box that selects the picture. */
public class CompressPicturesAdapter extends RecyclerView.Adapter<CompressPicturesAdapter.Holder> {
    private final Context context;
    private final CompoundButton.OnCheckedChangeListener listener;
    private List<FileInfo3> data = new ArrayList<>();

    public CompressPicturesAdapter(Context context, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself and does not notify; the caller has to refresh the adapter
     * for the grid to show the new list.
     */
    public void setImageDataList(List<FileInfo3> list) {
        data = list;
    }

    /** Selects or clears every picture. */
    public void selectAll(boolean select) {
        for (FileInfo3 bean : data) {
            bean.isSelect = select;
        }
        notifyDataSetChanged();
        // A bulk change is reported with a null button, so the listener must not rely on its first
        // argument here.
        listener.onCheckedChanged(null, select);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_compress_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileInfo3 bean = data.get(position);
        Glide.with(context).load(bean.mPath).into(holder.image);
        holder.size.setText(FileSizeUtils.formatFileSize(bean.fileSize).toFullString());
        // Clears the old listener before setChecked, so binding a recycled holder does not write
        // the new state into the previous picture or report a false change.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(bean.isSelect);
        // Updates the item before telling the listener, so a recount from the data already sees
        // the new state.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            bean.isSelect = checked;
            listener.onCheckedChanged(button, checked);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView size;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_compress_picture);
            size = itemView.findViewById(R.id.tv_compress_picture_size);
            check = itemView.findViewById(R.id.cb_compress_picture);
        }
    }
}
