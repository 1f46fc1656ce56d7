package com.bytedance.sdk.dp.proguard.news2;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

/**
 * The DP news list's adapter: three-image and video rows, with the list's widget params,
 * category and dislike listener.
 */
public class NewsAdapter extends MultiItemAdapter {

    public NewsAdapter(DPWidgetNewsParams params, String category, NewsItemClickListener listener) {
        NewsItemBase[] rows = {new ThreeImageNewsItem(), new VideoNewsItem()};
        for (NewsItemBase row : rows) {
            row.setNewsParams(params);
            row.setCategoryName(category);
            row.setClickListener(listener);
            addItemView(row);
        }
    }

    /** Taps on a row's dislike button. */
    public interface NewsItemClickListener {
        void onDislikeClick(View view, int position);
    }
}
