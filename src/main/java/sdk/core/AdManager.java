package sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.AdCallbacks;
import app.ads.AdInitConfig;

/**
 * The router behind app.ads.AdSdk. No ad network is joined: every load answers on the main
 * looper through its listener's onError, nothing is ever loaded, and show does nothing.
 */
public class AdManager {

    private static final String TAG = "AdManager";

    private static final int NO_AD = -1;

    private static final String NO_AD_MSG = "no ad";

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AdInitConfig config) {
        Log.d(TAG, "init");
    }

    public void refreshCloudConfig(Context context) {
        Log.d(TAG, "refreshCloudConfig");
    }

    private void answerNoAd(String placementId, final AdCallbacks.ErrorListener listener) {
        Log.d(TAG, "load " + placementId + ": no ad");
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadFeed(Activity activity, String placementId, int page, float width, float height,
                         final AdCallbacks.FeedListener listener) {
        answerNoAd(placementId, listener);
        if (listener != null) {
            // A feed load ends with onFinish after its error, as when every platform fails.
            new Handler(Looper.getMainLooper()).post(listener::onFinish);
        }
    }

    public void loadBanner(Activity activity, String placementId, float width, float height, int page,
                           AdCallbacks.BannerListener listener) {
        answerNoAd(placementId, listener);
    }

    public void loadDraw(Activity activity, String placementId, int page, int width, int height,
                         AdCallbacks.DrawListener listener) {
        answerNoAd(placementId, listener);
    }

    public void loadNative(Activity activity, String placementId, float width, float height,
                           AdCallbacks.AdListener listener) {
        answerNoAd(placementId, listener);
    }

    public void preloadAdConfig(Context context, String placementId) {
    }

    public void loadFullScreenVideo(Activity activity, String placementId, AdCallbacks.FullScreenListener listener) {
        answerNoAd(placementId, listener);
    }

    public boolean showFullScreenVideo(Activity activity, String placementId) {
        return false;
    }

    public boolean isFullScreenVideoLoaded(Activity activity, String placementId) {
        return false;
    }

    public void loadInterstitial(Activity activity, String placementId, AdCallbacks.InterstitialListener listener) {
        answerNoAd(placementId, listener);
    }

    public boolean showInterstitial(Activity activity, String placementId) {
        return false;
    }

    public boolean isInterstitialLoaded(Activity activity, String placementId) {
        return false;
    }

    public void loadSplash(Activity activity, String placementId, ViewGroup rootView,
                           AdCallbacks.SplashListener listener) {
        answerNoAd(placementId, listener);
    }

    public void loadDoubleSplash(Activity activity, String placementId, ViewGroup leftView, ViewGroup rightView,
                                 AdCallbacks.DoubleSplashListener listener) {
        answerNoAd(placementId, listener);
    }

    public void preloadSplashConfig(Context context, String placementId) {
    }

    public void preloadDoubleSplashConfig(Activity activity, String placementId) {
    }

    public boolean showDoubleSplash(Activity activity, String placementId, int mode) {
        return false;
    }

    public boolean isDoubleSplashLoaded(Activity activity, String placementId, int timeout) {
        return false;
    }

    public void loadRewardVideo(Activity activity, String placementId, int timeout, String userId,
                                AdCallbacks.RewardListener listener) {
        answerNoAd(placementId, listener);
    }

    public void showRewardVideo(Activity activity, String placementId) {
    }

    public boolean isRewardVideoLoaded(Activity activity, String placementId) {
        return false;
    }

    public void destroy(Activity activity, String placementId) {
        // Nothing is ever loaded, so there is nothing to release.
    }
}
