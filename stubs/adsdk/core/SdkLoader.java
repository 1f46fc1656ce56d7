package adsdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its splash calls. No ad network is
 * reached: a load answers on the main looper with a plain splash ad.
 */
public class SdkLoader {

    public static void loadSplash(Activity activity, final SdkParams.SplashParams params,
                                  final SdkListeners.SplashListener listener) {
        params.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoad(params.getPlatform(), new Object()));
    }

    public static boolean isShown(Activity activity, SdkParams.SplashParams params) {
        return params != null && params.shown;
    }
}
