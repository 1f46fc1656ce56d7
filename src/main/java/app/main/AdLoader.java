package app.main;

import android.content.Context;

import app.ads.AdSdk;

/** Fetches an ad placement's config ahead of its load, after a delay. */
public class AdLoader {

    private final Context context;
    private final String placementId;

    public AdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void schedule(long delayMillis) {
        MainHandler.postDelayed(new ScheduledTaskRunner(this), delayMillis);
    }

    public static void start(AdLoader loader) {
        AdSdk.NativeAds.preloadConfig(loader.context, loader.placementId);
    }
}
