/*
 * Shows a video news item as one large cover image with a duration label, after the base row
 * binding. isMatch accepts only video items with image mode 1 and content type 0. All four corners
 * of the cover use the AdCache corner radius.
 */
package com.bytedance.sdk.dp.proguard.news2;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.adcache.AdCache;
import com.bytedance.sdk.dp.proguard.misc.CommonUtils;
import com.bytedance.sdk.dp.proguard.misc.DisplayUtils;

class VideoNewsItem extends NewsItemBase {
    private DPRoundImageView coverImage;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bindItem(MultiItemAdapter.ViewHolder holder, Object item, int position) {
        super.bindItem(holder, item, position);
        if (holder == null || !(item instanceof Feed.NewsItem)) {
            return;
        }
        Feed.NewsItem newsItem = (Feed.NewsItem) item;
        // The duration text comes from CommonUtils.formatDuration.
        String duration = CommonUtils.formatDuration(newsItem.getVideoDuration());
        holder.setText(R.id.ttdp_news_tv_video_duration, duration);
        String cover = null;
        if (newsItem.getCoverImage() != null) {
            cover = newsItem.getCoverImage().getUrl();
        }
        // The first listed image is used when there is no cover image object or when its URL is
        // null; if neither source exists, null is passed to loadImage.
        if (cover == null && newsItem.getImages() != null && !newsItem.getImages().isEmpty()) {
            cover = newsItem.getImages().get(0).getUrl();
        }
        coverImage = (DPRoundImageView) holder.getView(R.id.ttdp_news_video_image);
        coverImage.setCornerRadius(AdCache.getInstance().getImageCornerRadius());
        // The load size is half the screen width and half the big-image height dimension; for
        // example, a 1080px screen gives a width of 540.
        int imageSpan = DisplayUtils.getScreenWidth(AppContext.getContext()) / 2;
        int imageSpan2 = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2;
        holder.loadImage(R.id.ttdp_news_video_image, cover,
                imageSpan,
                imageSpan2);
    }

    @Override
    public boolean isMatch(Object item, int position) {
        Feed.NewsItem newsItem = item instanceof Feed.NewsItem ? (Feed.NewsItem) item : null;
        if (newsItem == null) {
            return false;
        }
        // 视频新闻的大图样式
        return newsItem.isVideo() && newsItem.getImageMode() == 1 && newsItem.getContentType() == 0;
    }
}
