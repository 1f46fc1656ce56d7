/*
 * Wraps an SDK express-template ad as a BaseNativeAd. It turns the SDK's dislike and video
 * callbacks into calls on the NativeAd listener interfaces, and passes view, source, extra-data
 * and teardown calls on to the wrapped ad or to AdHelper. Methods that call the wrapped ad check
 * it for null first, except getSource and getExtraData, which hand it to AdHelper as is.
 */
package com.bytedance.sdk.dp.proguard.ad2;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.proguard.ad.BaseNativeAd;
import com.bytedance.sdk.dp.proguard.ad.NativeAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Map;

public class ExpressFeedAd extends BaseNativeAd {
    private TTNativeExpressAd expressAd;
    /**
     * Timestamp passed in by the caller at construction and never changed afterwards.
     */
    private long createTime;

    public ExpressFeedAd(TTNativeExpressAd expressAd, long createTime) {
        this.expressAd = expressAd;
        this.createTime = createTime;
    }

    @Override
    public void showDislikeDialog(Activity activity, final NativeAd.DislikeListener listener) {
        // With no wrapped ad the method returns before using the listener. Otherwise listener must
        // be non-null, since every callback except onShow calls it without a check.
        if (expressAd == null) {
            return;
        }
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                listener.onDislikeSelected(position, value);
            }

            @Override
            public void onCancel() {
                listener.onDialogShow();
            }

            @Override
            public void onShow() {

            }

            // onDismiss and onItemSelected have no @Override, so they are plain extra methods on
            // the anonymous callback and compile whether or not the SDK interface declares them.
            public void onDismiss() {
                listener.onDialogDismiss();
            }

            public void onItemSelected(int position, String value) {
                listener.onDislikeSelected(position, value);
            }
        });
    }

    @Override
    public void setVideoStateListener(final NativeAd.VideoStateListener listener) {
        // As in DrawFeedAd, nothing is registered when the ad or the listener is null, so each
        // forwarding callback below calls listener directly.
        if (expressAd != null && listener != null) {
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    listener.onVideoStart();
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    listener.onVideoError(errorCode, extraCode);
                }

                @Override
                public void onVideoAdStartPlay() {
                    listener.onVideoPause();
                }

                @Override
                public void onVideoAdPaused() {
                    listener.onVideoResume();
                }

                @Override
                public void onVideoAdContinuePlay() {
                    listener.onVideoComplete();
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    listener.onVideoProgress(current, duration);
                }

                @Override
                public void onVideoAdComplete() {
                    listener.onVideoReplay();
                }

                @Override
                public void onClickRetry() {
                    listener.onVideoRelease();
                }
            });
        }
    }

    @Override
    public View getAdView() {
        // Yields null when no ad is wrapped, so callers must handle a missing view.
        return expressAd == null ? null : expressAd.getExpressAdView();
    }

    @Override
    public long getAppSize() {
        return createTime;
    }

    @Override
    public String getSource() {
        // The wrapped ad is passed to AdHelper even when it is null, so any null handling happens
        // inside AdHelper.
        return AdHelper.getSource(expressAd);
    }

    @Override
    public Map<String, Object> getExtraData() {
        return AdHelper.getExtraData(expressAd);
    }

    @Override
    public void destroy() {
        // An empty wrapper makes this a no-op. The field is not cleared, so a second destroy
        // reaches the SDK ad again.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
