package ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad platform SDK, which no registry serves: its banner and interstitial calls.
 * No ad network is reached: a load answers on the main looper with a plain ad (a blank view that
 * reports its show when attached and its click when clicked; an interstitial that shows and closes
 * at once).
 */
public class AdSdk {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final java.util.Map<AdSlots.Interval, SdkListeners.IntervalListener> INTERVALS =
            new java.util.WeakHashMap<>();

    public static void loadBanner(final Activity activity, AdSlots.Banner banner,
                                  final SdkListeners.BannerListener listener) {
        MAIN.post(() -> listener.onLoaded(plainView(activity, listener::onAdShow, listener::onClick)));
    }

    /** The stand-in's plain ad view (also adsdk.api's): reports its show once attached, its click when clicked. */
    public static View plainView(Activity activity, final Runnable onShow, Runnable onClick) {
        View view = new View(activity);
        view.setOnClickListener(v -> onClick.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public static void loadInterval(Activity activity, final AdSlots.Interval interval,
                                    final SdkListeners.IntervalListener listener) {
        MAIN.post(() -> {
            interval.ready = true;
            INTERVALS.put(interval, listener);
            listener.onLoaded();
            listener.onReady();
        });
    }

    public static boolean isIntervalReady(Activity activity, AdSlots.Interval interval) {
        return interval != null && interval.ready;
    }

    public static boolean showInterval(Activity activity, AdSlots.Interval interval) {
        if (!isIntervalReady(activity, interval)) {
            return false;
        }
        interval.ready = false;
        final SdkListeners.IntervalListener listener = INTERVALS.remove(interval);
        if (listener != null) {
            MAIN.post(() -> {
                listener.onAdShow();
                listener.onAdDismiss();
            });
        }
        return true;
    }
}
