package com.bytedance.sdk.dp.proguard.api;

/** The DP server's endpoints, under the server setting of {@link NativePresenterHub#getServerUrl()}. */
public class ApiUrls {

    /** Takes the item id and the cursor (two %d). */
    public static String getCommentListUrl() {
        return NativePresenterHub.getServerUrl() + "/comment/list?item_id=%d&cursor=%d";
    }

    public static String getDiggUrl() {
        return NativePresenterHub.getServerUrl() + "/digg";
    }

    public static String getReportUrl() {
        return NativePresenterHub.getServerUrl() + "/report";
    }

    public static String getNewsUrl() {
        return NativePresenterHub.getServerUrl() + "/news/feed";
    }

    public static String getPreloadUrl() {
        return NativePresenterHub.getServerUrl() + "/feed/preload";
    }
}
