package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsDetailParams;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailConfig;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.proguard.session.AppContext;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the news detail page, a plain empty activity.
 */
public class DPNewsDetailActivity extends Activity {

    public static final String EXTRA_GROUP_ID = "group_id";

    public static void start(NewsDetailConfig config) {
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, config == null || config.mFeed == null ? 0L : config.mFeed.getGroupId());
        AppContext.getContext().startActivity(intent);
    }

    public static void start(DPNewsDetailParams params) {
        long groupId = 0L;
        try {
            // Null params, a null id or a non-numeric id all throw a RuntimeException that is
            // caught here, so the page opens with group id 0 instead of the start failing.
            groupId = Long.parseLong(params.mGroupId);
        } catch (RuntimeException ignore) {
        }
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        AppContext.getContext().startActivity(intent);
    }

    public static void start(NewsDetailParams params) {
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
