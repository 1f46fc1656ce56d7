package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

/**
 * Stand-in for the DP content SDK's news detail parameters (com.bytedance.sdk.dp), which no
 * registry serves: a builder that keeps what it is given.
 */
public class DPNewsDetailParams {
    public boolean mIsFromFeed;
    public long mFromGid;
    public String mCategory;
    public Object mFeed;
    public String mGroupId;
    public DPWidgetNewsParams mWidgetParams;

    public static DPNewsDetailParams obtain() {
        return new DPNewsDetailParams();
    }

    public DPNewsDetailParams setFromFeed(boolean fromFeed, long fromGid) {
        mIsFromFeed = fromFeed;
        mFromGid = fromGid;
        return this;
    }

    public DPNewsDetailParams setCategory(String category) {
        mCategory = category;
        return this;
    }

    public DPNewsDetailParams setFeed(Object feed) {
        mFeed = feed;
        return this;
    }

    public DPNewsDetailParams setGroupId(String groupId) {
        mGroupId = groupId;
        return this;
    }

    public DPNewsDetailParams setWidgetParams(DPWidgetNewsParams params) {
        mWidgetParams = params;
        return this;
    }
}
