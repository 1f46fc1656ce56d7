package adsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its native, full-screen video and
 * reward video calls. No ad network is reached: a load answers on the main looper with a plain
 * ad (a blank view that reports its show when attached and its click when clicked; a video that
 * shows and closes at once, a reward video that shows, rewards and closes).
 */
public class AdSdk {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void recycle(Context context, int platform, String adId) {
        // A plain ad holds nothing to release.
    }

    public static void loadNative(final Activity activity, AdRequests.NativeRequest request,
                                  final AdListeners.NativeListener listener) {
        MAIN.post(() -> listener.onLoaded(ad.sdk.AdSdk.plainView(activity, listener::onAdShow, listener::onClick)));
    }

    public static void loadFullScreenVideo(Activity activity, final AdModels.FullScreenVideo video,
                                           final AdListeners.FullScreenVideoListener listener) {
        MAIN.post(() -> {
            video.ready = true;
            video.listener = listener;
            listener.onLoaded();
            listener.onReady();
        });
    }

    public static boolean isFullScreenVideoReady(Activity activity, AdModels.FullScreenVideo video) {
        return video != null && video.ready;
    }

    public static boolean showFullScreenVideo(Activity activity, AdModels.FullScreenVideo video) {
        if (!isFullScreenVideoReady(activity, video)) {
            return false;
        }
        video.ready = false;
        final AdListeners.FullScreenVideoListener listener = video.listener;
        if (listener != null) {
            MAIN.post(() -> {
                listener.onAdShow();
                listener.onAdDismiss();
            });
        }
        return true;
    }

    public static void loadRewardVideo(Activity activity, final AdModels.RewardVideo video,
                                       final AdListeners.RewardVideoListener listener) {
        MAIN.post(() -> {
            video.ready = true;
            video.listener = listener;
            listener.onLoaded();
            listener.onReady();
        });
    }

    public static boolean isRewardVideoReady(Activity activity, AdModels.RewardVideo video) {
        return video != null && video.ready;
    }

    public static boolean showRewardVideo(Activity activity, AdModels.RewardVideo video) {
        if (!isRewardVideoReady(activity, video)) {
            return false;
        }
        video.ready = false;
        final AdListeners.RewardVideoListener listener = video.listener;
        if (listener != null) {
            MAIN.post(() -> {
                listener.onAdShow();
                listener.onReward();
                listener.onAdClose();
            });
        }
        return true;
    }
}
