/*
 * Shows a news item with three images, adding image loading to the base row binding. isMatch
 * accepts only non-video items with image mode 2 and content type 0. It rounds only the outer
 * corners of the strip: the left corners of the first image and the right corners of the third
 * image, leaving the middle image square.
 */
package com.bytedance.sdk.dp.proguard.news2;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.adcache.AdCache;
import com.bytedance.sdk.dp.proguard.misc.DisplayUtils;

/**
 * 三图样式新闻布局
 */
class ThreeImageNewsItem extends NewsItemBase {
    /**
     * These fields hold the views from the most recent bind only and are overwritten on every
     * bindItem.
     */
    private DPRoundImageView imageLeft, imageRight;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_three_image;
    }

    @Override
    public void bindItem(MultiItemAdapter.ViewHolder holder, Object item, int position) {
        super.bindItem(holder, item, position);
        if (holder == null || !(item instanceof Feed.NewsItem)) {
            return;
        }
        Feed.NewsItem newsItem = (Feed.NewsItem) item;
        String img1 = null;
        String img2 = null;
        String img3 = null;
        // With fewer than three images, all three URLs stay null and are still passed to
        // loadImage; with more than three, only the first three are used.
        if (newsItem.getImages() != null && newsItem.getImages().size() >= 3) {
            img1 = newsItem.getImages().get(0).getUrl();
            img2 = newsItem.getImages().get(1).getUrl();
            img3 = newsItem.getImages().get(2).getUrl();
        }
        imageLeft = (DPRoundImageView) holder.getView(R.id.ttdp_news_three_image1);
        imageLeft.setCornerTopLeftRadius(AdCache.getInstance().getImageCornerRadius());
        imageLeft.setCornerBottomLeftRadius(AdCache.getInstance().getImageCornerRadius());
        imageRight = (DPRoundImageView) holder.getView(R.id.ttdp_news_three_image3);
        imageRight.setCornerTopRightRadius(AdCache.getInstance().getImageCornerRadius());
        imageRight.setCornerBottomRightRadius(AdCache.getInstance().getImageCornerRadius());
        // 屏幕宽度三等分后再取一半作为图片加载尺寸
        int width = DisplayUtils.getScreenWidth(AppContext.getContext()) / 3 / 2;
        int height = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2;
        holder.loadImage(R.id.ttdp_news_three_image1, img1, width, height);
        holder.loadImage(R.id.ttdp_news_three_image2, img2, width, height);
        holder.loadImage(R.id.ttdp_news_three_image3, img3, width, height);
    }

    @Override
    public boolean isMatch(Object item, int position) {
        Feed.NewsItem newsItem = item instanceof Feed.NewsItem ? (Feed.NewsItem) item : null;
        if (newsItem == null) {
            return false;
        }
        // Video items are rejected before the mode check, so a video with image mode 2 never gets
        // this layout.
        if (newsItem.isVideo()) {
            return false;
        }
        // 非视频的三图样式新闻
        return newsItem.getImageMode() == 2 && newsItem.getContentType() == 0;
    }
}
