package com.bytedance.sdk.dp.core.vod;

import model.NewsItem;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the video preloader (preloads nothing).
 */
public class VodPreloader {

    public static void preload(NewsItem item, long cacheMinutes) {
    }
}
