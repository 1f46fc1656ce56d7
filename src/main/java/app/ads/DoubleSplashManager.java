/*
 * Loads two splash ads for one ad unit by starting every source in the current config group at
 * once and filling a first and a second slot from the sources that load, preferring lower list
 * positions. Each source's SDK listener records its outcome in loadedParams under its list
 * position. dispatchResult decides when the recorded results or the deadline allow a pass, and
 * dispatchCallback walks the results in position order, filling the slots and recycling the rest.
 * The inherited attempt counter, shownCount and timedOut are read by every listener so that
 * results from an earlier group or a finished round are dropped. When a round fails, the wrapper
 * from createCallback discards the head group and retries with the next one; otherwise it forwards
 * events to the caller's DoubleSplashListener. Config comes from the local store when one is
 * stored, followed by a refresh fetch, or from the config service.
 */
package app.ads;

import adsdk.core.ResultCallback;
import adsdk.core.SdkListeners;
import adsdk.core.SdkLoader;
import adsdk.core.SdkParams;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import logging.Logger;

public class DoubleSplashManager extends AdLoader {

    /**
     * Outcome per list position for the current round; keys are the positions passed to
     * createListener, so key order is list order. Cleared whenever a round ends, a new group
     * starts or the loader is reset.
     */
    public SparseArray<AdRequestState> loadedParams = new SparseArray<>();
    /**
     * Slots filled so far; the walk never raises it past 2. Only reset clears it, so a slot filled
     * during a failed group still counts while the next group is tried.
     */
    public int shownCount = 0;

    /**
     * The picked ads; display events tell them apart by ad id, and isReady and isShown read them.
     */
    public SdkParams.SplashParams firstSplashParams;
    public SdkParams.SplashParams secondSplashParams;

    /**
     * Set from the request params in requestAds: the main container serves the first slot and the
     * skip view serves the second.
     */
    public ViewGroup firstContainer;
    public ViewGroup secondContainer;

    /**
     * requestTime marks when the current group's loads started, and dispatchResult treats any pass
     * at or after requestTime + timeoutMillis as late. Each request replaces timeoutMillis with
     * the group's own timeout.
     */
    public long requestTime = 0L;
    public long timeoutMillis = 5000L;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getPlatformName() {
        return "DoubleSplash-";
    }

    /**
     * Returns params cast to ContainerParams, or null for null or any other type.
     */
    private ContainerParams asSplashLoader(AdParams params) {
        return params != null && params instanceof ContainerParams ? (ContainerParams) params : null;
    }

    /**
     * Builds the SDK listener for the ad at list position index. group captures attempt when the
     * listener is made, so once a later group has raised attempt, this listener's results no
     * longer touch loadedParams. Load, error and timeout outcomes are written into state, appended
     * under index and followed by dispatchResult; display events are routed to the first or second
     * slot callback by comparing ad ids.
     */
    private SdkListeners.SplashListener createListener(final Activity activity, final int index, final AdRequestState state, final AdCallbacks.DoubleSplashListener listener) {
        final SdkParams.SplashParams adParams = state.getAd();
        final int platform = PlatformCodes.toCode(adParams.getPlatform());
        final int group = attempt;
        return new SdkListeners.SplashListener() {
            @Override
            public void onError(int i, String s) {
                logEvent("onError", platform, adParams.getAdId(), "msg=" + s);
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform, 5, adParams.getAdId(), i, s);

                reportRequest(activity, platform, adParams.getAdId());

                // A result is recorded only while fewer than two slots are filled, the round has
                // not timed out, and the listener still belongs to the current group.
                if (shownCount < 2 && !timedOut && group == attempt) {
                    state.setLoaded(false);
                    state.setCode(i);
                    state.setMessage(s);
                    // SparseArray.append is optimised for a key above every existing key and
                    // otherwise acts like put, so results arriving out of order still end up
                    // sorted by position.
                    loadedParams.append(index, state);
                    dispatchResult(activity, listener);
                }
            }

            @Override
            public void onAdLoad(int i, Object ad) {
                // A load into a finishing or destroyed activity is dropped without being recorded.
                // That position then never reports, so walks stop before it until a late
                // dispatchResult fills it with a placeholder.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                logEvent("onSplashAdLoad", platform, adParams.getAdId(), "");
                AdReporter.getInstance().reportLoad(activity, attempt, adUnitId, platform, 5, adParams.getAdId(), adParams.getTag(), !adParams.isCache());

                reportFilled(activity, platform, adParams.getAdId(), adParams.getTag());
                reportReady(activity, platform, adParams.getAdId());

                if (shownCount < 2 && !timedOut && group == attempt) {
                    state.setLoaded(true);
                    state.getAd().setLoadedAd(ad);
                    loadedParams.append(index, state);
                    dispatchResult(activity, listener);
                } else {
                    // An ad that loads after both slots are full, after the round timed out, or
                    // for an earlier group is recycled at once instead of being kept.
                    recycleAd(activity, platform, adParams.getAdId(), "has load");
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, adParams.getAdId(), "");
                AdReporter.getInstance().reportClick(activity, attempt, adUnitId, platform, 5, adParams.getAdId(), adParams.getTag());

                if (listener == null) {
                    return;
                }
                // Matched by ad id, so if both slots share one id the first-slot callback wins.
                // Events for ads in neither slot are only logged and reported.
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onFirstClicked();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onSecondClicked();
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, adParams.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, attempt, adUnitId, platform, 5, adParams.getAdId(), adParams.getTag(), !adParams.isCache());

                reportShow(activity, platform, adParams.getAdId(), adParams.getTag());
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onFirstShow();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onSecondShow();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, adParams.getAdId(), "");
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onFirstSkip();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onSecondSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                logEvent("onAdTimeOver", platform, adParams.getAdId(), "");
                if (listener == null) {
                    return;
                }
                if (firstSplashParams != null && firstSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onFirstTimeOver();
                } else if (secondSplashParams != null && secondSplashParams.getAdId().equals(adParams.getAdId())) {
                    listener.onSecondTimeOver();
                }
            }

            @Override
            public void onTimeout() {
                logEvent("onTimeout", platform, adParams.getAdId(), "");
                // An SDK-side timeout is reported like an error, with Integer.MIN_VALUE as its
                // code.
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform, 5, adParams.getAdId(), Integer.MIN_VALUE, "TIME_OUT");

                reportRequest(activity, platform, adParams.getAdId());

                // Stored like an error, so the walk treats this position as failed.
                if (shownCount < 2 && !timedOut && group == attempt) {
                    state.setLoaded(false);
                    state.setCode(Integer.MIN_VALUE);
                    state.setMessage("TIME_OUT");
                    loadedParams.append(index, state);
                    dispatchResult(activity, listener);
                }
            }
        };
    }

    @Override
    public void saveCacheConfig(Activity activity, String id, String result) {
        CacheManager.getInstance(activity).getStore().putCacheConfig(id, result);
    }

    @Override
    public String getCacheConfig(Context context) {
        // Reads by the current adUnitId, while saveCacheConfig writes under whatever id it is
        // given.
        return CacheManager.getInstance(context).getStore().getCacheConfig(adUnitId);
    }

    /**
     * The caller's callback when it is a DoubleSplashListener, else null; every forwarding method
     * in createCallback goes through this.
     */
    private AdCallbacks.DoubleSplashListener getCallback() {
        return callback != null && callback instanceof AdCallbacks.DoubleSplashListener ? (AdCallbacks.DoubleSplashListener) callback : null;
    }

    /**
     * A failed position ends the round only when it is the last position; otherwise the walk moves
     * on. Example with adCount 3: position 0 failed, 1 loaded and 2 loaded gives first = 1 and
     * second = 2, then clears and cancels the timeout. With 0 loaded and 1 and 2 failed, the first
     * slot is filled, and the last position reports an error so createCallback can try the next
     * group.
     */
    private void dispatchCallback(Activity activity, final AdCallbacks.DoubleSplashListener listener) {
        Logger.log(getPlatformName() + "-callback:" + loadedParams.toString());
        // results are handled in request order; stop at the first missing one
        for (int i = 0; i < loadedParams.size(); i++) {
            int key = loadedParams.keyAt(i);
            if (key != i) {
                return;
            }

            AdRequestState state = loadedParams.valueAt(i);
            SdkParams.SplashParams adParams = state.getAd();
            // A state with no ad counts as a failure; the timeout placeholders built in
            // dispatchResult never get setAd.
            if (adParams == null) {
                if (i == adCount - 1) {
                    loadedParams.clear();
                    adCount = 0;
                    if (listener != null) {
                        listener.onError(state.getCode(), state.getMessage());
                    }
                    return;
                }
                continue;
            }
            // The ad already picked as first stays first; a later walk goes on past it.
            if (adParams == firstSplashParams) {
                continue;
            }
            final int sdkid = PlatformCodes.toCode(adParams.getPlatform());

            // Entries reached after both slots are full are recycled.
            if (shownCount >= 2) {
                recycleAd(activity, sdkid, adParams.getAdId(), "has load");
            } else if (!state.isLoaded()) {
                if (i == adCount - 1) {
                    loadedParams.clear();
                    adCount = 0;
                    if (listener != null) {
                        listener.onError(state.getCode(), state.getMessage());
                    }
                    return;
                }
            } else {//已加载
                // The count rises before the listener check, so with no listener the slots are
                // counted but firstSplashParams and secondSplashParams are left unchanged.
                shownCount = shownCount + 1;
                if (listener == null) {
                    continue;
                }
                if (shownCount == 1) {
                    firstSplashParams = adParams;
                    // Each slot binds its own container to the ad params: the first slot gets
                    // firstContainer, and the second gets secondContainer, the skip view.
                    firstSplashParams.setContainer(firstContainer);
                    AdReporter.getInstance().reportReady(activity, adUnitId, sdkid, 5, firstSplashParams.getAdId());
                    listener.onFirstLoaded();
                } else if (shownCount == 2) {
                    secondSplashParams = adParams;
                    secondSplashParams.setContainer(secondContainer);
                    AdReporter.getInstance().reportReady(activity, adUnitId, sdkid, 5, secondSplashParams.getAdId());
                    listener.onSecondLoaded();

                    // Entries after the second pick that already loaded are recycled; failed
                    // entries have nothing to release.
                    for (int j = i + 1; j < loadedParams.size(); j++) {
                        SdkParams.SplashParams other = loadedParams.valueAt(j).getAd();
                        if (loadedParams.valueAt(j).isLoaded() && other != null) {
                            recycleAd(activity, PlatformCodes.toCode(other.getPlatform()), other.getAdId(), "has load");
                        }
                    }
                    // Clearing here also ends the outer loop, because its bound
                    // loadedParams.size() drops to zero.
                    loadedParams.clear();
                    adCount = 0;
                    cancelTimeout();
                }
            }
        }

        // Reached when the walk finished without picking two ads. Once every index has reported,
        // the round is reported as failed, which lets createCallback move on to the next group.
        if (shownCount < 2 && loadedParams.size() >= adCount) {
            loadedParams.clear();
            adCount = 0;
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "No more advertising platforms");
            }
        }
    }

    /**
     * Fetches the unit's config from the config service. On success the config is stored as JSON
     * for the next requestAd and handed to handleConfig. On failure loadCacheConfig supplies a
     * fallback, which is stored and used the same way; with neither, loading is cleared and the
     * caller gets an error.
     */
    private void requestConfig2(final Activity activity, final AdParams adParams) {
        Logger.log("DoubleSplash-requestConfig");
        AdReporter.getInstance().reportConfigRequest(activity, adUnitId);
        recordTime("REQUEST_CONFIG", -1, adUnitId, System.currentTimeMillis());
        AdServices.getInstance().getConfigService().fetchConfig(activity, adUnitId, new ResultCallback<AdConfigResponse>() {

            @Override
            public void onCallback(int resultCode, String resultDesc, AdConfigResponse adConfigResponse) {
                // A config arriving after the activity has gone ends the request here, before
                // anything is reported or stored.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (getCallback() != null) {
                        getCallback().onError(Integer.MIN_VALUE, "activity is finish");
                    }
                    return;
                }

                AdReporter.getInstance().reportConfigResult(activity, adUnitId, resultCode, resultDesc);
                Logger.log("DoubleSplash-requestConfig:resultCode=" + resultCode + "-desc=" + resultDesc);
                reportConfigTime(activity, adUnitId);
                if (resultCode == 0 && adConfigResponse != null) {
                    String json = new Gson().toJson(adConfigResponse);
                    CacheManager.getInstance(activity).getStore().putAdConfig(adUnitId, json);
                    handleConfig(activity, adConfigResponse, adParams);
                } else {
                    AdConfigResponse adConfig = loadCacheConfig(activity, resultCode, resultDesc);
                    if (adConfig != null) {
                        String json = new Gson().toJson(adConfig);
                        CacheManager.getInstance(activity).getStore().putAdConfig(adUnitId, json);
                        handleConfig(activity, adConfig, adParams);
                    } else {
                        loading = false;
                        if (callback != null) {
                            callback.onError(Integer.MIN_VALUE,
                                    String.format("resultCode = %s, resultDesc = %s, and config is null", resultCode, resultDesc));
                        }
                    }
                }
            }
        });
    }

    /**
     * Only fills the local config store for unitId; no ads are requested, so a later requestAd can
     * start from the stored config.
     */
    public void preloadConfig(Activity activity, String unitId) {
        adUnitId = unitId;
        requestConfigOnly(activity, null);
    }

    /**
     * Refreshes the stored config without acting on it; a failed fetch leaves the stored copy as
     * it was.
     */
    private void requestConfigOnly(final Context context, AdParams adParams) {
        if (context == null) {
            return;
        }
        Logger.log("DoubleSplash-requestConfigOnly");
        AdReporter.getInstance().reportConfigRequest(context, adUnitId);
        recordTime("REQUEST_CONFIG", -1, adUnitId, System.currentTimeMillis());
        AdServices.getInstance().getConfigService().fetchConfig(context, adUnitId, new ResultCallback<AdConfigResponse>() {

            @Override
            public void onCallback(int resultCode, String resultDesc, AdConfigResponse adConfigResponse) {

                AdReporter.getInstance().reportConfigResult(context, adUnitId, resultCode, resultDesc);
                Logger.log("DoubleSplash-requestConfigOnly:resultCode=" + resultCode + "-desc=" + resultDesc);
                reportConfigTime(context, adUnitId);
                if (resultCode == 0 && adConfigResponse != null) {
                    String json = new Gson().toJson(adConfigResponse);
                    CacheManager.getInstance(context).getStore().putAdConfig(adUnitId, json);
                }
            }
        });
    }


    /**
     * Starts one round for a config group. It records the start time, sets adCount, arms the
     * timeout and starts a splash load for each usable entry, each with a listener tied to its
     * list position. params is expected to be a ContainerParams that supplies both containers.
     */
    private void requestAds(Activity activity, AdGroupConfig adGroup, AdParams params, final AdCallbacks.DoubleSplashListener listener) {
        ContainerParams splashLoader = asSplashLoader(params);

        firstContainer = splashLoader.getContainer();
        secondContainer = splashLoader.getSkipView();

        List<AdConfigItem> list = adGroup.getAds();
        timeoutMillis = adGroup.getTimeout();
        if (list == null || list.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }

        requestTime = System.currentTimeMillis();
        // adCount is list.size() with skipped entries included; dispatch decisions compare the
        // number of recorded results against it.
        adCount = list.size();
        // Armed before any load starts, with the group's own timeout.
        scheduleTimeout(activity, listener, timeoutMillis);
        for (int i = 0; i < list.size(); i++) {
            AdConfigItem item = list.get(i);
            if (item == null) {
                continue;
            }
            AdItemConfig itemConfig = null;
            String jsonStr = "";
            try {
                // Round-trips the entry's config through JSON to turn it into a typed
                // AdItemConfig. A failure is reported with the JSON text, and the entry is
                // skipped.
                jsonStr = new Gson().toJson(item.getConfig());
                itemConfig = new Gson().fromJson(jsonStr, AdItemConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, adUnitId, "json_error: " + jsonStr);
            }
            if (itemConfig == null) {
                continue;
            }

            itemConfig.setExtra(item.getExtra());

            SdkParams.SplashParams splashLoaderParams = SdkParams.SplashParams.create();
            splashLoaderParams.setAppId(itemConfig.getAppId());
            splashLoaderParams.setPlatform(PlatformCodes.toPlatform(itemConfig.getPlatform()));
            splashLoaderParams.setOptions(itemConfig.getOptions());
            // The cache flag comes from the caller's params and applies to every entry; the
            // reporter receives its negation.
            boolean isCache = splashLoader.isCache();
            splashLoaderParams.setCache(isCache);
            splashLoaderParams.setAdId(itemConfig.getAdId());

            logEvent("request", itemConfig.getPlatform(), itemConfig.getAdId(), "");
            AdReporter.getInstance().reportRequest(activity, attempt, adUnitId, itemConfig.getPlatform(), 5, itemConfig.getAdId(), !isCache);

            AdRequestState state = new AdRequestState();
            state.setAd(splashLoaderParams);

            recordTime("REQUEST", itemConfig.getPlatform(), splashLoaderParams.getAdId(), System.currentTimeMillis());
            // i is the list position, not a count of started loads, so keys in loadedParams follow
            // list order even when entries are skipped.
            final SdkListeners.SplashListener adLoadListener = createListener(activity, i, state, listener);
            SdkLoader.loadSplash(activity, splashLoaderParams, adLoadListener);
        }
    }

    /**
     * Runs the head of groups. createCallback's onError removes that head before calling back in,
     * so each retry takes the next group. shownCount and the slots are not reset here, so a slot
     * filled by an earlier group stays filled.
     */
    @Override
    public void doRequest(Activity activity, AdParams adParams) {
        timedOut = false;
        loadedParams.clear();
        AdGroupConfig adGroupConfig = groups.get(0);

        Logger.log("DoubleSplash-requestAd");
        requestAds(activity, adGroupConfig, adParams, createCallback(activity, adParams));
    }

    /**
     * Decides whether the recorded results allow a walk. When late, each position without a
     * recognised result gets a timeout placeholder and the walk runs at once. Otherwise position 0
     * must have reported, and with several sources at least two results are needed. A second key
     * of 1 implies a first key of 0, so keys {0, 2} allow a walk while keys {1, 2} wait.
     */
    @Override
    public void dispatchResult(Activity activity, AdCallbacks.ErrorListener errorListener) {
        AdCallbacks.DoubleSplashListener listener = (AdCallbacks.DoubleSplashListener) errorListener;
        // Example: with timeoutMillis 5000, a result arriving 5200 ms after requestTime makes this
        // pass late even if the scheduled timeout has not fired.
        boolean late = timedOut || System.currentTimeMillis() - requestTime >= timeoutMillis;
        // Cancels once the time is up or every index has reported. Indexes skipped at request
        // time never report, so until then the timeout stays armed.
        if (late || loadedParams.size() >= adCount) {
            cancelTimeout();
        }
        if (late) {//超时
            Logger.log(getPlatformName() + "-callback:timeout");
            for (int i = 0; i < adCount; i++) {
                // indexOfKey returns an array position, or a negative value for an absent key; any
                // i where that is not i gets a placeholder.
                int key = loadedParams.indexOfKey(i);
                if (key != i) {
                    AdRequestState state = new AdRequestState();
                    state.setLoaded(false);
                    state.setCode(Integer.MIN_VALUE);
                    state.setMessage("timeout");
                    loadedParams.append(i, state);
                }
            }
            dispatchCallback(activity, listener);
        } else {
            if (adCount > 1 && loadedParams.size() <= 1) {
                return;
            }
            int key0 = loadedParams.keyAt(0);
            if (adCount > 1) {
                int key1 = loadedParams.keyAt(1);
                if (key0 == 0 || key1 == 1) {
                    Logger.log(getPlatformName() + "-callback:normal");
                    dispatchCallback(activity, listener);
                }
            } else {
                if (key0 == 0) {
                    Logger.log(getPlatformName() + "-callback:normal");
                    dispatchCallback(activity, listener);
                }
            }
        }
    }

    /**
     * Marks the loader busy. With a stored config it acts on it at once and refetches through
     * requestConfigOnly so the store stays current; with none it waits on requestConfig2. The
     * stored string is parsed with Gson and passed straight to handleConfig.
     */
    @Override
    public void requestAd(final Activity activity, AdParams adParams) {
        loading = true;
        String config = CacheManager.getInstance(activity).getStore().getAdConfig(adUnitId);
        if (TextUtils.isEmpty(config)) {
            requestConfig2(activity, adParams);
        } else {
            Logger.log(getPlatformName() + "-loadCacheConfig: " + config);
            AdConfigResponse adConfig = new Gson().fromJson(config, AdConfigResponse.class);
            Context context = activity.getApplicationContext();
            handleConfig(activity, adConfig, adParams);
            requestConfigOnly(context, adParams);
        }
    }

    /**
     * Recycles both picked ads, returns every round field to its start value (attempt to 1,
     * shownCount to 0) and cancels any pending timeout. doRequest reads groups.get(0), so groups
     * must be filled again before the next round.
     */
    @Override
    public void reset(Activity activity) {
        if (groups != null) {
            groups.clear();
        }
        if (firstSplashParams != null) {
            recycleAd(activity, PlatformCodes.toCode(firstSplashParams.getPlatform()), firstSplashParams.getAdId(), "reset");
        }
        if (secondSplashParams != null) {
            recycleAd(activity, PlatformCodes.toCode(secondSplashParams.getPlatform()), secondSplashParams.getAdId(), "reset");
        }
        firstSplashParams = null;
        secondSplashParams = null;
        firstContainer = null;
        secondContainer = null;
        loadedParams.clear();
        attempt = 1;
        timedOut = false;
        shownCount = 0;
        requestTime = 0;
        adCount = 0;
        cancelTimeout();
    }

    /**
     * Index 1 asks about the first slot and 2 about the second; any other index gives false.
     */
    public boolean isReady(int index) {
        boolean ready = false;
        if (index == 1) {
            ready = firstSplashParams != null ? true : false;
        } else if (index == 2) {
            ready = secondSplashParams != null ? true : false;
        }
        return ready;
    }

    /**
     * Asks SdkLoader whether the ad in slot 1 or 2 has shown; an empty slot or any other index
     * gives false.
     */
    public boolean isShown(Activity activity, int index) {
        boolean shown = false;
        if (index == 1) {
            if (firstSplashParams == null) {
                Logger.log(getPlatformName() + "-isShownError : firstSplashParams is null");
                return false;
            }
            shown = SdkLoader.isShown(activity, firstSplashParams);
            Logger.log(getPlatformName() + "-isFirstShown =" + shown);
        } else if (index == 2) {
            if (secondSplashParams == null) {
                Logger.log(getPlatformName() + "-isShownError : secondSplashParams is null");
                return false;
            }
            shown = SdkLoader.isShown(activity, secondSplashParams);
            Logger.log(getPlatformName() + "-isSecondShown =" + shown);
        }
        return shown;
    }

    /**
     * Wraps the caller's listener for one request chain. Display and click events are forwarded
     * unchanged. onComplete, onFinish and onSecondLoaded also clear loading, while onFirstLoaded
     * leaves it set. onError is where group fallback happens.
     */
    private AdCallbacks.DoubleSplashListener createCallback(final Activity activity, final AdParams params) {
        return new AdCallbacks.DoubleSplashListener() {

            @Override
            public void onFirstTimeOver() {
                if (getCallback() != null) {
                    getCallback().onFirstTimeOver();
                }
            }

            @Override
            public void onSecondTimeOver() {
                if (getCallback() != null) {
                    getCallback().onSecondTimeOver();
                }
            }

            @Override
            public void onFirstShow() {
                if (getCallback() != null) {
                    getCallback().onFirstShow();
                }
            }

            @Override
            public void onSecondShow() {
                if (getCallback() != null) {
                    getCallback().onSecondShow();
                }
            }

            @Override
            public void onComplete() {
                loading = false;
                if (getCallback() != null) {
                    getCallback().onComplete();
                }
            }

            @Override
            public void onSecondSkip() {
                if (getCallback() != null) {
                    getCallback().onSecondSkip();
                }
            }

            @Override
            public void onFirstLoaded() {
                if (getCallback() != null) {
                    getCallback().onFirstLoaded();
                }
            }

            @Override
            public void onFinish() {
                loading = false;
                if (getCallback() != null) {
                    getCallback().onFinish();
                }
            }

            @Override
            public void onSecondClicked() {
                if (getCallback() != null) {
                    getCallback().onSecondClicked();
                }
            }

            @Override
            public void onFirstSkip() {
                if (getCallback() != null) {
                    getCallback().onFirstSkip();
                }
            }

            @Override
            public void onSecondLoaded() {
                loading = false;
                if (getCallback() != null) {
                    getCallback().onSecondLoaded();
                }
            }

            @Override
            public void onError(int i, String s) {
                // While another group remains and fewer than two slots are filled, the failed head
                // group is dropped, attempt rises so listeners from the old group go stale, and
                // the next group is requested. Example: with three groups, a failed first group
                // gives attempt 2 and a request on what was the second group. Only when one group
                // is left does the error reach the caller.
                if (groups.size() > 1 && shownCount < 2) {
                    groups.remove(0);
                    attempt++;
                    doRequest(activity, params);
                } else {
                    loading = false;
                    if (getCallback() != null) {
                        getCallback().onError(i, s);
                    }
                }
            }

            @Override
            public void onFirstClicked() {
                if (getCallback() != null) {
                    getCallback().onFirstClicked();
                }
            }
        };
    }
}
