package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import model.NewsItem;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * what a news detail page shows.
 */
public class NewsDetailConfig {

    public NewsItem mFeed;
    public String mCategory;
    public DPWidgetNewsParams mWidgetParams;

    public static NewsDetailConfig create() {
        return new NewsDetailConfig();
    }

    public NewsDetailConfig setRelated(boolean related, long groupId) {
        return this;
    }

    public NewsDetailConfig setFeed(NewsItem feed) {
        mFeed = feed;
        return this;
    }

    public NewsDetailConfig setCategory(String category) {
        mCategory = category;
        return this;
    }

    public NewsDetailConfig setWidgetParams(DPWidgetNewsParams params) {
        mWidgetParams = params;
        return this;
    }
}
