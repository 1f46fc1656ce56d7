package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a draw
 * (full-screen video feed) ad.
 */
public interface TTDrawFeedAd extends TTFeedAd {

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
