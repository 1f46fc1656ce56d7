/*
 * Shows one picture next to its compressed copy, each with its size, and passes the user's choice
 * to compress back through a listener. The constructor inflates the layout, wires the compress
 * button and fills both sides through setData. setData can be called again later to show another
 * pair.
 */
package app.cleaner.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;
import com.bumptech.glide.Glide;

/** Before/after dialog of the compress screen: one picture and its compressed copy with their sizes; compress goes on with the selection. */
public class ImageToCompressSource extends Dialog {
    private final Activity activity;
    /**
     * Called without a null check when compress is tapped, so it must not be null.
     */
    private final ImageToCompressListener listener;
    private FileInfo3 origin;
    private FileInfo3 compressed;

    public interface ImageToCompressListener {
        void toCompress();
    }

    public ImageToCompressSource(Activity activity, FileInfo3 origin, FileInfo3 compressed, ImageToCompressListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // The layout has to be set before any findViewById below, or those lookups find nothing.
        setContentView(R.layout.dialog_compress_compare);
        findViewById(R.id.btn_compare_compress).setOnClickListener(this::onCompressClick);
        setData(origin, compressed);
    }

    private void onCompressClick(View v) {
        // The dialog closes before the listener runs, so whatever the listener opens is not
        // covered by it.
        dismiss();
        listener.toCompress();
    }

    public void setData(FileInfo3 origin, FileInfo3 compressed) {
        this.origin = origin;
        this.compressed = compressed;
        // Glide is bound to the activity, so the loads follow its lifecycle.
        Glide.with(activity).load(origin.mPath).into((ImageView) findViewById(R.id.iv_compare_before));
        Glide.with(activity).load(compressed.mPath).into((ImageView) findViewById(R.id.iv_compare_after));
        ((TextView) findViewById(R.id.tv_compare_before)).setText(FileSizeUtils.formatFileSize(origin.fileSize).toFullString());
        ((TextView) findViewById(R.id.tv_compare_after)).setText(FileSizeUtils.formatFileSize(compressed.fileSize).toFullString());
    }
}
