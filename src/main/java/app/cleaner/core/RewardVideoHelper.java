package app.cleaner.core;

import android.app.Activity;
import android.util.Log;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/**
 * The reward video of the deep clean: loaded ahead, shown on demand; the flow behind the video goes
 * on when it closes. When no video is ready (the ad layer answered "no ad", or its answer has not
 * come yet) showing it counts as closing it at once.
 */
public class RewardVideoHelper {

    private static final String TAG = "RewardVideoHelper";

    /** The deep-clean video's placement (hidden). */
    private static final String DEEP_CLEAN_AD_ID = AppCipher.decrypt("");

    /** How long a load may take, in milliseconds. */
    private static final int LOAD_TIMEOUT = 5000;

    /** A shown video was closed (or there was none to show). */
    public interface AdListener {
        void onClosed();
    }

    private AdListener mAdListener;

    public void loadDeepCleanAd(Activity activity, AdCallbacks.RewardListener listener) {
        AdSdk.RewardVideoAds.loadRewardVideo2(activity, DEEP_CLEAN_AD_ID, LOAD_TIMEOUT, AppCipher.decrypt(""),
                new AdCallbacks.RewardListener() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }

                    @Override
                    public void onReady() {
                        listener.onReady();
                    }

                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onReward() {
                        listener.onReward();
                    }

                    @Override
                    public void onAdClose() {
                        listener.onAdClose();
                        closed();
                    }
                });
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void showAd(Activity activity, String placementId) {
        if (activity != null && !activity.isFinishing()
                && AdSdk.RewardVideoAds.isRewardVideoLoaded2(activity, placementId)) {
            AdSdk.RewardVideoAds.showRewardVideo2(activity, placementId);
            return;
        }
        Log.d(TAG, "no reward video to show");
        closed();
    }

    private void closed() {
        AdListener listener = mAdListener;
        mAdListener = null;
        if (listener != null) {
            listener.onClosed();
        }
    }
}
