/*
 * Routes the SDK's ad calls to per-placement loaders. Loaders of every form except feed live in
 * one map keyed by placement id, and loader creates them by reflection on the first load of a
 * form. Show and isLoaded calls go through existing and never create one. Feed loaders have their
 * own map. A load builds the form's parameter object, attaches the caller's listener and starts
 * the loader; destroy removes a loader only when its release reports true.
 */
package sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.ads.AdCallbacks;
import app.ads.AdInitConfig;
import app.ads.AdLoader;
import app.ads.AdServices;
import app.ads.BannerLoader;
import app.ads.BannerParams;
import app.ads.CacheManager;
import app.ads.ConfigClient;
import app.ads.ConfigResponse;
import app.ads.ContainerParams;
import app.ads.DoubleSplashManager;
import app.ads.DrawAdLoader;
import app.ads.FeedAdLoader;
import app.ads.FullScreenParams;
import app.ads.FullScreenVideoAd;
import app.ads.IntervalLoader;
import app.ads.IntervalParams;
import app.ads.NativeAdLoader;
import app.ads.RangeParams;
import app.ads.RewardParams;
import app.ads.RewardVideoLoader;
import app.ads.SizeParams;
import app.elnevan.AdLogUploader;

/**
 * The router behind app.ads.AdSdk. It keeps one loader per placement (created on the first load,
 * released by destroy) and hands each load to the waterfall loader of its form, with that form's
 * parameters.
 */
public class AdManager {

    private static final String TAG = "AdManager";

    /**
     * Eager singleton: the constructor is private, so every caller of getInstance shares the two
     * loader maps below.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Holds at most one loader per placement id, of whatever form was last loaded there; it is a
     * plain HashMap with no locking.
     */
    private final Map<String, AdLoader> loaders = new HashMap<>();

    /**
     * Feed loaders are kept apart, so one placement id can have a feed loader and another form's
     * loader at the same time.
     */
    private final Map<String, FeedAdLoader> feedLoaders = new HashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AdInitConfig config) {
        Log.d(TAG, "init");
        refreshCloudConfig(application);
    }

    /**
     * Fetches the cloud config (/config/cn) and keeps its flags and options for AdConfigQuery; keeps
     * the deep-event configs (/config/pbevents, /config/pbeventsv2) with the ad layer's state; and
     * asks the ad log server whether the event log (AdReporter) is to be uploaded.
     */
    public void refreshCloudConfig(final Context context) {
        // The three fetches start one after another without waiting. Each callback stores its
        // result only when code is 0 and the data is non-null, so a failed fetch stores nothing.
        ConfigClient repository = AdServices.getInstance().getRepository();
        repository.fetchConfig(context, (code, msg, response) -> {
            // Only this fetch logs its outcome; the two event fetches log nothing.
            Log.d(TAG, "refreshCloudConfig " + code + " " + msg);
            if (code == 0 && response != null) {
                CacheManager.get(context).saveCloudConfig(response);
            }
        });
        repository.fetchPbEvents(context, (code, msg, events) -> {
            if (code == 0 && events != null) {
                CacheManager.get(context).getPreferences().setDeepEventConfigList(events);
            }
        });
        repository.fetchPbEventsV2(context, (code, msg, groups) -> {
            if (code == 0 && groups != null) {
                CacheManager.get(context).getPreferences().setDeepEventGroup(groups);
            }
        });
        // Started right after the three fetches above, without waiting for them; its result is
        // handled inside AdLogUploader.
        AdLogUploader.getInstance().fetchConfig(context);
    }

    /**
     * The placement's loader of the given form, made on first use.
     */
    @SuppressWarnings("unchecked")
    private <T extends AdLoader> T loader(String placementId, Class<T> type) {
        // A missing entry (null) and a loader of another form both fail isInstance, so a new
        // loader of the requested type takes that placement's slot in the map.
        AdLoader loader = loaders.get(placementId);
        if (!type.isInstance(loader)) {
            try {
                // The loader class needs a no-argument constructor that can be called here; a
                // reflective failure is rethrown unchecked as IllegalStateException.
                loader = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            loaders.put(placementId, loader);
        }
        // The unchecked cast holds because the value either passed isInstance or was just created
        // from type.
        return (T) loader;
    }

    private <T extends AdLoader> T existing(String placementId, Class<T> type) {
        AdLoader loader = loaders.get(placementId);
        // Returns null for an absent placement or for one holding another form, so the show and
        // isLoaded methods answer false instead of creating a loader.
        return type.isInstance(loader) ? type.cast(loader) : null;
    }

    public void loadFeed(Activity activity, String placementId, int page, float width, float height,
                         final AdCallbacks.FeedListener listener) {
        // Reuses the placement's feed loader across pages and creates it on the first call.
        FeedAdLoader loader = feedLoaders.get(placementId);
        if (loader == null) {
            loader = new FeedAdLoader();
            feedLoaders.put(placementId, loader);
        }
        // Width and height are carried as the range's start and end values.
        RangeParams params = new RangeParams();
        params.setStartValue(width);
        params.setEndValue(height);
        // Only the first page preloads: page 0 or 1 gives true, and page 2 gives false.
        params.setPreload(page <= 1);
        // Unlike the other forms, the listener is added to the loader rather than set.
        loader.addListener(listener);
        loader.load(activity, placementId, page, params);
    }

    public void loadBanner(Activity activity, String placementId, float width, float height, int page,
                           AdCallbacks.BannerListener listener) {
        BannerParams params = new BannerParams();
        params.setWidth(width);
        params.setHeight(height);
        // The page number becomes the banner's index.
        params.setIndex(page);
        BannerLoader loader = loader(placementId, BannerLoader.class);
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, params);
    }

    public void loadDraw(Activity activity, String placementId, int page, int width, int height,
                         AdCallbacks.DrawListener listener) {
        SizeParams params = new SizeParams();
        params.setWidth(width);
        params.setHeight(height);
        // Same preload rule as for feeds: true for page 0 or 1.
        params.setPreload(page <= 1);
        DrawAdLoader loader = loader(placementId, DrawAdLoader.class);
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, params);
    }

    public void loadNative(Activity activity, String placementId, float width, float height,
                           AdCallbacks.AdListener listener) {
        SizeParams params = new SizeParams();
        params.setWidth(width);
        params.setHeight(height);
        NativeAdLoader loader = loader(placementId, NativeAdLoader.class);
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, params);
    }

    /**
     * Fetches the placement's config (/ad/group) and caches it for its next load.
     */
    public void preloadAdConfig(Context context, String placementId) {
        // Only fills the config cache and creates no loader, unlike preloadDoubleSplashConfig.
        AdServices.getInstance().getConfigService().preloadAdGroup(context, placementId);
    }

    public void loadFullScreenVideo(Activity activity, String placementId, AdCallbacks.FullScreenListener listener) {
        FullScreenVideoAd loader = loader(placementId, FullScreenVideoAd.class);
        loader.setCallback(listener);
        // No caller values go into FullScreenParams; only the placement and the listener vary
        // between calls.
        loader.loadAd(activity, placementId, new FullScreenParams());
    }

    public boolean showFullScreenVideo(Activity activity, String placementId) {
        FullScreenVideoAd loader = existing(placementId, FullScreenVideoAd.class);
        // False both when the placement has no full-screen loader and when that loader's show
        // returns false.
        return loader != null && loader.show(activity);
    }

    public boolean isFullScreenVideoLoaded(Activity activity, String placementId) {
        FullScreenVideoAd loader = existing(placementId, FullScreenVideoAd.class);
        return loader != null && loader.isAvailable(activity);
    }

    public void loadInterstitial(Activity activity, String placementId, AdCallbacks.InterstitialListener listener) {
        IntervalLoader loader = loader(placementId, IntervalLoader.class);
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, new IntervalParams());
    }

    public boolean showInterstitial(Activity activity, String placementId) {
        IntervalLoader loader = existing(placementId, IntervalLoader.class);
        return loader != null && loader.showAd(activity);
    }

    public boolean isInterstitialLoaded(Activity activity, String placementId) {
        IntervalLoader loader = existing(placementId, IntervalLoader.class);
        return loader != null && loader.isAdReady(activity);
    }

    /**
     * A single splash is the first ad of the splash waterfall, shown in rootView.
     */
    public void loadSplash(Activity activity, String placementId, ViewGroup rootView,
                           AdCallbacks.SplashListener listener) {
        ContainerParams params = new ContainerParams();
        params.setContainer(rootView);
        // Single and double splash share the DoubleSplashManager form, so a placement used for
        // both reuses one loader; only the callback and the container params differ.
        DoubleSplashManager loader = loader(placementId, DoubleSplashManager.class);
        // The wrapper maps first-ad events onto the single-splash listener and does not forward
        // the second-ad ones.
        loader.setCallback(new SingleSplashListener(listener));
        loader.loadAd(activity, placementId, params);
    }

    /**
     * Hands the first splash ad's events to a single-splash listener. Once the ad is in, a later
     * error (no second ad) is not passed on.
     */
    private static class SingleSplashListener implements AdCallbacks.DoubleSplashListener {

        /**
         * May be null, so every forwarding method checks it.
         */
        private final AdCallbacks.SplashListener listener;

        /**
         * Set by onFirstLoaded and never cleared. From then on onError is dropped, but an error
         * before the first load still reaches the listener.
         */
        private boolean loaded;

        SingleSplashListener(AdCallbacks.SplashListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(int code, String msg) {
            if (!loaded && listener != null) {
                listener.onError(code, msg);
            }
        }

        @Override
        public void onFirstLoaded() {
            loaded = true;
            if (listener != null) {
                listener.onSplashAdLoad();
            }
        }

        @Override
        public void onFirstShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onFirstClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onFirstSkip() {
            if (listener != null) {
                listener.onAdSkip();
            }
        }

        @Override
        public void onFirstTimeOver() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }

        /**
         * The second-ad callbacks and the completion and finish signals are not forwarded; a
         * single splash reports only its first ad.
         */
        @Override
        public void onSecondLoaded() {
        }

        @Override
        public void onSecondShow() {
        }

        @Override
        public void onSecondClicked() {
        }

        @Override
        public void onSecondSkip() {
        }

        @Override
        public void onSecondTimeOver() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onFinish() {
        }
    }

    public void loadDoubleSplash(Activity activity, String placementId, ViewGroup leftView, ViewGroup rightView,
                                 AdCallbacks.DoubleSplashListener listener) {
        ContainerParams params = new ContainerParams();
        params.setContainer(leftView);
        params.setSkipView(rightView);
        DoubleSplashManager loader = loader(placementId, DoubleSplashManager.class);
        // The caller's listener is set directly, so unlike loadSplash it also receives the second
        // ad's events.
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, params);
    }

    public void preloadSplashConfig(Context context, String placementId) {
        // Goes through the config service, so no splash loader is created.
        preloadAdConfig(context, placementId);
    }

    public void preloadDoubleSplashConfig(Activity activity, String placementId) {
        // Creates the placement's DoubleSplashManager if needed, taking the slot of a loader of
        // another form, and lets it fetch its own config.
        loader(placementId, DoubleSplashManager.class).preloadConfig(activity, placementId);
    }

    /**
     * mode is the ad's index (1 first, 2 second): true when that ad was picked and put in its
     * container.
     */
    public boolean showDoubleSplash(Activity activity, String placementId, int mode) {
        DoubleSplashManager loader = existing(placementId, DoubleSplashManager.class);
        // For example, mode 2 asks whether the second ad was shown. The result is also false when
        // the placement has no splash loader.
        return loader != null && loader.isShown(activity, mode);
    }

    public boolean isDoubleSplashLoaded(Activity activity, String placementId, int timeout) {
        DoubleSplashManager loader = existing(placementId, DoubleSplashManager.class);
        // Readiness is checked for the first ad only, index 1.
        return loader != null && loader.isReady(1);
    }

    /**
     * The reward video waterfall; as in every waterfall, the config group's own timeout bounds the
     * load. The user id goes with each request.
     */
    public void loadRewardVideo(Activity activity, String placementId, int timeout, String userId,
                                AdCallbacks.RewardListener listener) {
        RewardParams params = new RewardParams();
        params.setUserId(userId);
        // The user id travels in RewardParams so that each request carries it.
        RewardVideoLoader loader = loader(placementId, RewardVideoLoader.class);
        loader.setCallback(listener);
        loader.loadAd(activity, placementId, params);
    }

    public void showRewardVideo(Activity activity, String placementId) {
        RewardVideoLoader loader = existing(placementId, RewardVideoLoader.class);
        // Showing with no reward loader for the placement does nothing and reports nothing back.
        if (loader != null) {
            loader.show(activity);
        }
    }

    public boolean isRewardVideoLoaded(Activity activity, String placementId) {
        RewardVideoLoader loader = existing(placementId, RewardVideoLoader.class);
        return loader != null && loader.isAvailable(activity);
    }

    /**
     * Releases the placement's loader; it is dropped once nothing holds it.
     */
    public void destroy(Activity activity, String placementId) {
        // Both maps are checked because one placement id can have a loader in each. An entry is
        // removed only when its release returns true, so a loader whose release returns false
        // stays mapped and a later destroy can try again.
        AdLoader loader = loaders.get(placementId);
        if (loader != null && loader.release(activity)) {
            loaders.remove(placementId);
        }
        FeedAdLoader feedLoader = feedLoaders.get(placementId);
        if (feedLoader != null && feedLoader.release(activity)) {
            feedLoaders.remove(placementId);
        }
    }
}
