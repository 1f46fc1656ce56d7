/*
 * Builds a feed-ad row from the shared iad_content_item layout and shows the item's tag as its
 * title.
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
 * A feed-ad row of the feed list.
 */
public class FeedAdHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public FeedAdHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.iad_tv_item_title);
    }

    public static FeedAdHolder newInstance(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView.
        return new FeedAdHolder(LayoutInflater.from(context).inflate(R.layout.iad_content_item, parent, false));
    }

    /**
     * Context is unused; the only text is whatever getTag returns for the item, and nothing else
     * on the row changes.
     */
    public void bind(Context context, ContentSettings item) {
        titleView.setText(item.getTag());
    }
}
