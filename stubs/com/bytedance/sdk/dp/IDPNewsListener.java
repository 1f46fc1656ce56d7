package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the DP content SDK's public API (com.bytedance.sdk.dp), which no registry serves:
 * the news widget's events.
 */
public abstract class IDPNewsListener {

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPNewsOtherC(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }
}
