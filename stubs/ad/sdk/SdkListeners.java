package ad.sdk;

import android.view.View;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its banner and interstitial
 * callbacks.
 */
public class SdkListeners {

    public interface BannerListener {
        void onError(int code, String msg);

        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();
    }

    public interface IntervalListener {
        void onError(int code, String msg);

        void onLoaded();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onAdSkip();

        void onMuteChanged(boolean muted);
    }
}
