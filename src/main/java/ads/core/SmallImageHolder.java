package ads.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import ad.content.ContentSettings;
import ad.content.DislikePopupHelper;
import ad.content.FeedAdapter;
import ad.content.NewsRow;

/**
 * A news row of the small-image kind: a Baidu news item's title; a tap hands the item to the news
 * source, and its dislike goes through DislikePopupHelper with the item and the row's position.
 */
public class SmallImageHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final View dislikeView;

    public SmallImageHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.iad_tv_item_title);
        dislikeView = itemView.findViewById(R.id.iad_tv_item_dislike);
    }

    public static SmallImageHolder newInstance(Context context, ViewGroup parent) {
        return new SmallImageHolder(LayoutInflater.from(context).inflate(R.layout.iad_content_news_item, parent, false));
    }

    public void bind(int position, Context context, ContentSettings item, FeedAdapter.LoadMoreListener loadMoreListener) {
        IBasicCPUData data = ((NewsRow) item).data;
        titleView.setText(data.getTitle());
        itemView.setOnClickListener(view -> data.handleClick(view));
        DislikePopupHelper.bindDislike(data, itemView, dislikeView, position);
    }
}
