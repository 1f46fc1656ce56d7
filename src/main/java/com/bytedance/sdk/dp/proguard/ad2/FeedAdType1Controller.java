package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.AdController;
import com.bytedance.sdk.dp.proguard.ad.AdRequest;

/**
 * DP feed ad controller for ad type 1: the stand-in ad SDK has no ads to load, so a load gives nothing.
 */
public class FeedAdType1Controller extends AdController {

    public FeedAdType1Controller(AdRequest request) {
        super(request);
    }

    @Override
    public void load(AdData adData, AdListener listener) {
    }

    @Override
    public void destroy() {
    }
}
