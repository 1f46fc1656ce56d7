package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.AdController;
import com.bytedance.sdk.dp.proguard.ad.AdRequest;

/**
 * DP ad controller for ad type 4: the stand-in ad SDK has no ads to load, so a load gives nothing.
 */
public class AdType4Controller extends AdController {

    public AdType4Controller(AdRequest request) {
        super(request);
    }

    @Override
    public void load(AdData adData, AdListener listener) {
    }

    @Override
    public void destroy() {
    }
}
