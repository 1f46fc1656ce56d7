/*
 * Wraps a reward video ad as a BaseNativeAd so it can travel through code that expects native ads.
 * Only source and extra data are overridden, both resolved by AdHelper from the wrapped ad, and
 * the remaining fields come from the base class.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.AdRequest;
import com.bytedance.sdk.dp.proguard.ad.BaseNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

class RewardVideoAdWrapper extends BaseNativeAd {

    private TTRewardVideoAd rewardVideoAd;
    private AdRequest callback;

    public RewardVideoAdWrapper(TTRewardVideoAd rewardVideoAd, AdRequest callback) {
        this.rewardVideoAd = rewardVideoAd;
        this.callback = callback;
    }

    @Override
    public String getSource() {
        return AdHelper.getSource(rewardVideoAd);
    }

    @Override
    public Map<String, Object> getExtraData() {
        return AdHelper.getExtraData(rewardVideoAd);
    }
}
