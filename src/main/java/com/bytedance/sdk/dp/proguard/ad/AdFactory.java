package com.bytedance.sdk.dp.proguard.ad;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * Makes the DP ad controller for a feed flag, an ad type and a request.
 */
public interface AdFactory {
    AdController create(boolean isFeedAd, int type, AdRequest request, IDPAdListener adListener);
}
