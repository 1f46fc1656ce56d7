/*
 * Adapts a draw-style feed ad from the ad SDK to the NativeAd listener interface by registering
 * the SDK's draw video listener, which forwards its click callbacks to the caller's listener.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import com.bytedance.sdk.dp.proguard.ad.NativeAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public class DrawFeedAd extends FeedAdWrapper {
    private TTDrawFeedAd drawAd;

    public DrawFeedAd(TTDrawFeedAd feedAd, long createTime) {
        super(feedAd, createTime);
        // Held with its draw-specific type so setDrawVideoListener can be called; if feedAd is
        // null, setInteractionListener does nothing.
        this.drawAd = feedAd;
    }

    @Override
    public void setInteractionListener(final NativeAd.AdInteractionListener listener) {
        // Nothing is registered when either the ad or the listener is null, so the callbacks below
        // can call listener without their own checks.
        if (drawAd != null && listener != null) {
            drawAd.setDrawVideoListener(new TTDrawFeedAd.DrawVideoListener() {
                @Override
                public void onClick() {
                    listener.onAdClick();
                }

                @Override
                public void onClickRetry() {
                    listener.onAdShow();
                }
            });
        }
    }
}
