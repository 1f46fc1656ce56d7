/*
 * Builds the load-more footer row from the shared iad_content_item layout and shows
 * caller-supplied text in its title view.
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
 * The load-more footer row of the feed list.
 */
public class FooterHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public FooterHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.iad_tv_item_title);
    }

    public static FooterHolder newInstance(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView.
        return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.iad_content_item, parent, false));
    }

    /**
     * Context and hasMore are unused. The caller chooses the footer's wording for both states and
     * passes it in as text.
     */
    public void bind(Context context, boolean hasMore, String text) {
        titleView.setText(text);
    }
}
