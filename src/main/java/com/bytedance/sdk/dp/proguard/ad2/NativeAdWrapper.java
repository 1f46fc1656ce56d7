/*
 * Wraps a TTNativeAd handed to interaction callbacks, overriding only source and extra data, both
 * looked up through AdHelper; all other fields come from BaseNativeAd.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.BaseNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

class NativeAdWrapper extends BaseNativeAd {

    private TTNativeAd nativeAd;

    public NativeAdWrapper(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getSource() {
        return AdHelper.getSource(nativeAd);
    }

    @Override
    public Map<String, Object> getExtraData() {
        return AdHelper.getExtraData(nativeAd);
    }
}
