package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.proguard.session.AppContext;

import model.NewsItem;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the draw video page, a plain empty activity.
 */
public class DPDrawPlayActivity extends Activity {

    public static final String EXTRA_GROUP_ID = "group_id";

    /**
     * Only the feed's group id reaches the intent, and a null feed gives 0; the ad code ids,
     * scene, listeners and top padding are ignored here, though the SDK's draw page is built from
     * them.
     */
    public static void startFromNews(NewsItem feed, String adCodeId, String nativeAdCodeId, String scene,
                                     IDPNewsListener listener, IDPAdListener adListener, float topPadding) {
        Intent intent = new Intent(AppContext.getContext(), DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, feed == null ? 0L : feed.getGroupId());
        AppContext.getContext().startActivity(intent);
    }

    public static void start(com.bytedance.sdk.dp.proguard.news2.Feed.NewsItem feed, String adCodeId,
                             String nativeAdCodeId, String scene, IDPNewsListener listener,
                             IDPAdListener adListener, float topPadding) {
        Intent intent = new Intent(AppContext.getContext(), DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GROUP_ID, feed == null ? 0L : feed.getGroupId());
        AppContext.getContext().startActivity(intent);
    }
}
