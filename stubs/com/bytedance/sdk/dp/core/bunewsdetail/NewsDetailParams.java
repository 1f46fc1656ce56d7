package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

/**
 * Stand-in for the DP content SDK's news detail parameters as its news list builds them
 * (com.bytedance.sdk.dp), which no registry serves: a builder that keeps what it is given.
 */
public class NewsDetailParams {
    public boolean mIsFromFeed;
    public long mFromGid;
    public String mCategory;
    public Object mFeed;
    public DPWidgetNewsParams mWidgetParams;

    public static NewsDetailParams create() {
        return new NewsDetailParams();
    }

    public NewsDetailParams setOrigin(boolean fromFeed, long fromGid) {
        mIsFromFeed = fromFeed;
        mFromGid = fromGid;
        return this;
    }

    public NewsDetailParams setCategory(String category) {
        mCategory = category;
        return this;
    }

    public NewsDetailParams setFeed(Object feed) {
        mFeed = feed;
        return this;
    }

    public NewsDetailParams setWidgetParams(DPWidgetNewsParams params) {
        mWidgetParams = params;
        return this;
    }
}
