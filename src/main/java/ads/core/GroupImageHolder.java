/*
 * Builds the three-image news row from the shared iad_content_item layout and shows the item's tag
 * as its title.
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
 * A news row with three images.
 */
public class GroupImageHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public GroupImageHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.iad_tv_item_title);
    }

    public static GroupImageHolder newInstance(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching to the RecyclerView.
        return new GroupImageHolder(LayoutInflater.from(context).inflate(R.layout.iad_content_item, parent, false));
    }

    /**
     * Only item is read, and only for its tag. The position, context and load-more listener are
     * accepted but unused, so binding triggers no load.
     */
    public void bind(int position, Context context, ContentSettings item, FeedAdapter.LoadMoreListener loadMoreListener) {
        titleView.setText(item.getTag());
    }
}
