package adsdk.core;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its splash callbacks.
 */
public class SdkListeners {

    public interface SplashListener {
        void onError(int code, String msg);

        void onAdLoad(int platform, Object ad);

        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onTimeout();
    }
}
