package app.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCallbacks;
import app.ads.AdSdk;

/**
 * An ad slot: loads a native ad into its container, refreshes it after a while, and after a failed
 * load lets a tap on the container try again.
 */
public class AdHost {

    /** How long an ad stays before it is refreshed. */
    private static final long REFRESH_MILLIS = 30000L;

    private final Activity activity;
    private final ViewGroup container;
    private final String placementId;

    public AdHost(Activity activity, ViewGroup container, String placementId) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
    }

    /** Loads once the container is laid out. */
    public void start() {
        container.post(new AdLoadRunnable(this));
    }

    public static void loadAd(AdHost host) {
        float density = host.container.getResources().getDisplayMetrics().density;
        AdSdk.NativeAds.load(host.activity, host.placementId, host.container.getWidth() / density, 0f,
                new AdCallbacks.AdListener() {
                    @Override
                    public void onLoaded(View view) {
                        host.container.removeAllViews();
                        host.container.addView(view);
                        host.container.postDelayed(new AdHostRunnable(host), REFRESH_MILLIS);
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClosed() {
                        host.container.removeAllViews();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        host.container.setOnClickListener(new AdRetryClickListener(host));
                    }
                });
    }

    public static void refreshAd(AdHost host) {
        AdSdk.NativeAds.destroy(host.activity, host.placementId);
        if (host.activity.isFinishing() || host.activity.isDestroyed()) {
            // The page is gone: the refresh chain ends here.
            return;
        }
        loadAd(host);
    }

    public static void retry(AdHost host, View view) {
        view.setOnClickListener(null);
        loadAd(host);
    }
}
