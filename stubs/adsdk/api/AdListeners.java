package adsdk.api;

import android.view.View;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its native, full-screen video and
 * reward video callbacks.
 */
public class AdListeners {

    public interface NativeListener {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();

        void onError(int code, String msg);
    }

    public interface FullScreenVideoListener {
        void onAdDismiss();

        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onReady();

        void onError(int code, String msg);

        void onLoaded();
    }

    public interface RewardVideoListener {
        void onLoaded();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onReward();

        void onAdClose();

        void onError(int code, String msg);
    }
}
