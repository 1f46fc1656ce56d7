package com.bytedance.sdk.dp.proguard.adcache;

/** The DP settings cache, refreshed once a token is known (no settings server in this app). */
public class AdCache {

    private static final AdCache instance = new AdCache();

    public static AdCache getInstance() {
        return instance;
    }

    public void refresh() {
    }

    /** Minutes a prefetched feed item stays valid. */
    public long getExpireMinutes() {
        return 30;
    }

    /** Minutes of video to preload on each network type. */
    public long getWifiCacheDuration() {
        return 5;
    }

    public long get3gCacheDuration() {
        return 1;
    }

    public long get4gCacheDuration() {
        return 3;
    }

    public long get5gCacheDuration() {
        return 5;
    }

    public long getDefaultCacheDuration() {
        return 1;
    }

    private final java.util.Map<String, java.util.List<admodel.AdData.AdItem>> ads = new java.util.HashMap<>();

    /** The ad items the settings give for a code id (none without a settings server). */
    public synchronized java.util.List<admodel.AdData.AdItem> getAds(String codeId) {
        return ads.get(codeId);
    }

    public synchronized void putAds(String codeId, java.util.List<admodel.AdData.AdItem> items) {
        ads.put(codeId, items);
    }

    /** News row styles: text sizes in sp, colours, image corner radius in px (the SDK defaults). */
    public float getTitleTextSize() {
        return 17f;
    }

    public String getTitleTextColor() {
        return "#222222";
    }

    public String getStickTextColor() {
        return "#F04142";
    }

    public float getSourceTextSize() {
        return 12f;
    }

    public String getSourceTextColor() {
        return "#999999";
    }

    public float getCommentTextSize() {
        return 12f;
    }

    public String getCommentTextColor() {
        return "#999999";
    }

    public float getImageCornerRadius() {
        return 8f;
    }
}
