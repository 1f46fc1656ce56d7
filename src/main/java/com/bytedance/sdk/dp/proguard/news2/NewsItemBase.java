/*
 * Binds one news feed item to a list row and handles taps on it. bindItem fills the title, the
 * stick tag, the source and the comment count, using sizes and colours from the AdCache singleton.
 * It greys the title when the item is read, reports a show event to the host listener and wires
 * the dislike button. handleItemClick opens the draw-video page for content type 49 and the detail
 * page for any other type, then reports the click and records the item as read. The three setters
 * supply the params, the listener and the category that both paths read, and a null newsParams
 * silently skips every host callback.
 */
package com.bytedance.sdk.dp.proguard.news2;

import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.adcache.AdCache;
import com.bytedance.sdk.dp.proguard.misc.CommonUtils;
import com.bytedance.sdk.dp.proguard.misc.DPLog;
import com.bytedance.sdk.dp.proguard.misc.DisplayUtils;
import com.bytedance.sdk.dp.proguard.misc.NewsReadHistory;

import java.util.HashMap;
import java.util.Map;

/**
 * The base layout id is null and isMatch is always false, so this class never claims a row by
 * itself; a subclass supplies both and reuses the binding and click handling.
 */
class NewsItemBase extends MultiItemAdapter.BaseItem {
    private DPWidgetNewsParams newsParams;
    private NewsAdapter.NewsItemClickListener clickListener;
    private String categoryName;

    @Override
    public Object getLayoutId() {
        return null;
    }

    @Override
    public boolean isMatch(Object item, int position) {
        return false;
    }

    @Override
    public void bindItem(MultiItemAdapter.ViewHolder holder, Object item, int position) {
        // Subclasses call this first and then repeat the same guard, so a null holder or a
        // non-NewsItem leaves the row untouched at both levels.
        if (holder == null || !(item instanceof Feed.NewsItem)) {
            return;
        }
        Feed.NewsItem newsItem = (Feed.NewsItem) item;
        // ItemClick处理
        holder.setTag(R.id.ttdp_news_item_view_layout, item);

        // title
        holder.setText(R.id.ttdp_news_title, newsItem.getTitle());
        // All text sizes and colours come from the shared AdCache, so one configuration change
        // restyles every row the next time it binds.
        holder.setTextSize(R.id.ttdp_news_title, AdCache.getInstance().getTitleTextSize());
        // 置顶标签：根据数据决定可见性
        if (newsItem.isStick()) {
            // The stick tag is shown for stuck items and hidden otherwise. Color.parseColor throws
            // IllegalArgumentException if the configured color string cannot be parsed.
            holder.setVisible(R.id.ttdp_news_stick, true)
                    .setTextColor(R.id.ttdp_news_stick, Color.parseColor(AdCache.getInstance().getStickTextColor()));
        } else {
            holder.setVisible(R.id.ttdp_news_stick, false);
        }
        // 新闻来源
        holder.setText(R.id.ttdp_news_source, CommonUtils.ellipsize(newsItem.getSource(), 12));
        // The source text is first shortened by CommonUtils.ellipsize with a limit of 12 before it
        // is set.
        holder.setTextSize(R.id.ttdp_news_source, AdCache.getInstance().getSourceTextSize());
        holder.setTextColor(R.id.ttdp_news_source, Color.parseColor(AdCache.getInstance().getSourceTextColor()));

        // 评论
        holder.setText(R.id.ttdp_news_comment_count, newsItem.getCommentCount() + "");
        // The count is turned into text by string concatenation, so a count of 0 shows as "0".
        holder.setTextSize(R.id.ttdp_news_comment_count, AdCache.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_count, Color.parseColor(AdCache.getInstance().getCommentTextColor()));

        // 评论小文本
        holder.setTextSize(R.id.ttdp_news_comment_text, AdCache.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_text, Color.parseColor(AdCache.getInstance().getCommentTextColor()));

        // 标题颜色区分、新闻已读未读
        if (newsItem.isRead() || NewsReadHistory.getInstance().isRead(newsItem.getGroupId())) {
            // Read titles take the app's source text colour resource, while unread titles use the
            // AdCache title colour.
            holder.setTextColor(R.id.ttdp_news_title,
                    AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor(R.id.ttdp_news_title, Color.parseColor(AdCache.getInstance().getTitleTextColor()));
        }

        // 新闻埋点
        if (newsParams != null && newsParams.mListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", newsItem.getGroupId());
            params.put("category_name", categoryName);
            params.put("enter_from", NewsLogHelper.categoryEnterFrom(categoryName));
            newsParams.mListener.onDPNewsOtherC(params);
        }
        // dislike 点击事件
        final int adposition = position;
        View dislikeV = holder.getView(R.id.ttdp_news_item_dislike);
        if (dislikeV == null) {
            // This is the last step, so a layout without a dislike view loses only the dislike
            // wiring.
            return;
        }
        // Widens the tappable area around the dislike view by 20dp converted to pixels.
        DisplayUtils.expandTouchArea(dislikeV, DisplayUtils.dpToPx(20f));
        holder.setOnClickListener(R.id.ttdp_news_item_dislike, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clickListener field is read when the tap happens, so a listener set after
                // binding still receives it.
                if (clickListener != null) {
                    clickListener.onDislikeClick(dislikeV, adposition);
                }
            }
        });
    }

    @Override
    public void handleItemClick(MultiItemAdapter.ViewHolder holder, Object item, int position) {
        if (holder == null || !(item instanceof Feed.NewsItem)) {
            return;
        }
        Feed.NewsItem newsItem = (Feed.NewsItem) item;
        // 类型 49 -> 短视频页，其余 -> 新闻详情页
        if (newsItem.getContentType() == 49) {
            startDrawVideoPage(newsItem);
        } else {
            startNewsDetailPage(newsItem);
        }

        // 点击回调
        if (newsParams != null && newsParams.mListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", newsItem.getGroupId());
            params.put("category_name", categoryName);
            params.put("enter_from", NewsLogHelper.categoryEnterFrom(categoryName));
            newsParams.mListener.onDPNewsItemClick(params);
        }

        // 标题颜色更新 & 设置已读状态
        newsItem.setRead(true);
        holder.setTextColor(R.id.ttdp_news_title,
                AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        NewsReadHistory.getInstance().markRead(newsItem.getGroupId());
    }

    private void startDrawVideoPage(Feed.NewsItem newsItem) {
        DPLog.d("NewsItemView", "click news draw video item, start draw video page");
        // This padding of 64 is used only when newsParams is null; otherwise mReportTopPadding
        // from the params is passed instead.
        float downPadding = 64f;
        if (newsParams == null) {
            // Without params, the ad ids and the scene go in as empty strings and both listeners
            // as null.
            DPDrawPlayActivity.start(newsItem, "", "", "",
                    null, null, downPadding);
        } else {
            DPDrawPlayActivity.start(newsItem, newsParams.mNewsDrawAdCodeId,
                    newsParams.mNewsDrawNativeAdCodeId, newsParams.mScene,
                    newsParams.mListener, newsParams.mAdListener, newsParams.mReportTopPadding);
        }
    }

    private void startNewsDetailPage(Feed.NewsItem newsItem) {
        DPLog.d("NewsItemView", "click news item, start news detail page");
        DPNewsDetailActivity.start(NewsDetailParams.create()
                .setOrigin(false, 0L)
                .setCategory(categoryName)
                .setFeed(newsItem)
                .setWidgetParams(newsParams));
    }

    /**
     * The three setters must be called before rows bind or are tapped, because bindItem and
     * handleItemClick read these fields at that moment.
     */
    public void setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
    }

    public void setClickListener(NewsAdapter.NewsItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
