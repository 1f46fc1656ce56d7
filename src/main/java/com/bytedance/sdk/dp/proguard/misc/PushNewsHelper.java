/*
 * Opens the news detail screen for a pushed article, logging and returning early when the params
 * or their push group id are missing.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsDetailParams;

public class PushNewsHelper {

    public static void openPushNews(DPWidgetNewsParams params) {
        if (params == null) {
            DPLog.log("PushHelper", "push error1: DPWidgetNewsParams=null");
            return;
        }
        if (TextUtils.isEmpty(params.mPushGroupId)) {
            DPLog.log("PushHelper", "push error2: group_id=null");
            return;
        }

        DPLog.log("PushHelper", "push news jump successful: " + params.mPushGroupId);

        // The entry is marked as not coming from the feed and has no feed item, so the screen is
        // given only the group id, channel category and widget params.
        DPNewsDetailActivity.start(DPNewsDetailParams.obtain()
                .setFromFeed(false, 0L)
                .setCategory(params.mChannelCategory)
                .setFeed(null)
                .setGroupId(params.mPushGroupId)
                .setWidgetParams(params));
    }
}
