package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a reward
 * video ad (the project only holds it).
 */
public interface TTRewardVideoAd {
}
