package app.ads;

import android.view.View;

/**
 * The listener interfaces of the app's ad layer, one per ad form. Each extends ErrorListener, so a
 * load that gives no ad can always answer through onError.
 */
public class AdCallbacks {

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedListener extends ErrorListener {
        void onLoaded(java.util.List<feed.FeedAd> list);

        void onFinish();
    }

    public interface BannerListener extends ErrorListener {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();
    }

    /** A draw ad is a view ad too: its events are the native ad's. */
    public interface DrawListener extends AdListener {
    }

    public interface AdListener extends ErrorListener {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();
    }

    public interface FullScreenListener extends ErrorListener {
        void onLoaded();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onAdSkip();
    }

    public interface InterstitialListener extends ErrorListener {
        void onInteractionLoad();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onAdSkip();
    }

    public interface SplashListener extends ErrorListener {
        void onSplashAdLoad();

        void onTimeout();

        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();
    }

    public interface DoubleSplashListener extends ErrorListener {
        void onFirstLoaded();

        void onSecondLoaded();

        void onFirstShow();

        void onSecondShow();

        void onFirstClicked();

        void onSecondClicked();

        void onFirstSkip();

        void onSecondSkip();

        void onFirstTimeOver();

        void onSecondTimeOver();

        void onComplete();

        void onFinish();
    }

    /**
     * A reward video's events. They do nothing unless overridden, so a caller that only minds a
     * failed load still passes a lambda.
     */
    public interface RewardListener extends ErrorListener {
        default void onReady() {
        }

        default void onAdShow() {
        }

        default void onReward() {
        }

        default void onAdClose() {
        }
    }

    public interface LoadListener extends ErrorListener {
        void onLoaded(java.util.List<AdItem> items);
    }
}
