package com.bytedance.sdk.dp.proguard.adcache;

/** The DP settings cache, refreshed once a token is known (no settings server in this app). */
public class AdCache {

    private static final AdCache instance = new AdCache();

    public static AdCache getInstance() {
        return instance;
    }

    public void refresh() {
    }
}
