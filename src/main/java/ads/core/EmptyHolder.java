/*
 * Builds the feed list's empty-state row from the shared iad_content_item layout and fills its
 * title view with a fixed string resource.
 */
package ads.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.content.ContentSettings;
import ad.content.FeedAdapter;

/**
 * The row shown when the feed list has no items.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public EmptyHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.iad_tv_item_title);
    }

    public static EmptyHolder newInstance(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView.
        return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.iad_content_item, parent, false));
    }

    /**
     * Context is unused; the text comes from a resource, so rebinding gives the same row.
     */
    public void bind(Context context) {
        titleView.setText(R.string.iad_content_empty);
    }
}
