/*
 * Loads feed ads for one unit by walking a list of ad groups. It asks every source in a group at
 * once and moves to the next group when none of them fill. On page 1 or lower, load fetches the
 * group config, falling back to cached JSON on failure; later pages reuse the stored groups.
 * Listeners queue in listeners and results queue in loadedAds; dispatchResults pairs them, and
 * notifyFinish removes the head listener, so each round completes one listener. loading blocks new
 * loads and new listeners during a round.
 */
package app.ads;

import ad.sdk.AdListeners;
import ad.sdk.AdManager;
import ad.sdk.AdModels;
import ad.sdk.ResultCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feed.FeedAd;
import logging.Logger;

/**
 * Feed ad loader that requests the configured ad groups in turn and hands loaded ads to queued listeners.
 */
public class FeedAdLoader {

    public String unitId;
    /**
     * The synchronized wrapper covers single calls; the multi-step sequences in notifyError,
     * notifyFinish and dispatchResults also hold this loader's monitor.
     */
    public List<AdCallbacks.FeedListener> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each entry is one source's result list, waiting until a queued listener takes it.
     */
    public List<List<FeedAd>> loadedAds = Collections.synchronizedList(new ArrayList<>());
    /**
     * The group to try next. It advances once every source in a group has answered, and
     * fetchFromGroup wraps it to 0 when it runs past the end.
     */
    public int groupIndex = 0;
    /**
     * Starts at 1 once built, because the constructor calls addRef.
     */
    public int refCount = 0;
    /**
     * Set when a round starts and cleared on each finishing path. While it is true, load returns
     * early and addListener drops new listeners.
     */
    public boolean loading = false;

    public List<AdGroupConfig> adGroups = new ArrayList<>();

    public FeedAdLoader() {
        addRef();
    }

    /**
     * Fallback for a failed config request: reads the JSON last stored for unitId. With nothing
     * stored, the original code and description go to the head listener; unparsable text sends
     * Integer.MIN_VALUE instead. Both cases return null, which onConfigLoaded treats as no config
     * and finishes the round.
     */
    private AdConfigResponse loadCachedConfig(Context activity, int resultCode, String desc) {
        // Load cached ad config on request failure
        AdConfigStore store = CacheManager.getInstance(activity).getConfigStore();
        String json = store.getAdConfig(unitId);
        if (TextUtils.isEmpty(json)) {
            notifyError(resultCode, desc);
            return null;
        }
        Logger.log("feed-loadCacheConfig: " + json);
        String errDesc = "parsing_error: " + json;
        AdConfigResponse configRsp = null;
        try {
            configRsp = new Gson().fromJson(json, AdConfigResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errDesc = "json_error: " + json;
        }

        if (configRsp == null) {
            notifyError(Integer.MIN_VALUE, errDesc);
            return null;
        }
        return configRsp;
    }

    /**
     * The listener stays queued; only notifyFinish removes it.
     */
    private void notifyError(int resultCode, String desc) {
        synchronized (this) {
            if (listeners == null) {
                return;
            }

            if (listeners.isEmpty()) {
                return;
            }

            // Only the first queued caller receives the error.
            AdCallbacks.FeedListener listener = listeners.get(0);
            if (listener != null) {
                listener.onError(resultCode, desc);
            }
        }
    }

    private void requestConfig(Activity activity, RangeParams params) {
        // Request ad config
        reset();
        loading = true;
        Logger.log("Feed-requestConfig-" + unitId);
        AdReporter.getInstance().reportRequestStart(activity, unitId);
        AdApiClient configService = AdServices.getInstance().getConfigService();
        configService.requestAdGroup(activity, unitId, new ResultCallback<AdConfigResponse>() {
            @Override
            public void onCallback(int resultCode, String desc, AdConfigResponse data) {
                // A finishing or destroyed activity ends the round: the head listener gets the raw
                // result and is then finished and removed, and no ads are requested.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    notifyError(resultCode, desc);
                    notifyFinish(activity);
                    return;
                }
                Logger.log("Feed-requestConfig:resultCode=" + resultCode + "-desc=" + desc);
                AdReporter.getInstance().reportConfigResult(activity, unitId, resultCode, desc);
                // A non-zero code or null data falls back to the cache; for example, code 0 with
                // null data still reads the cache.
                if (resultCode != 0 || data == null) {
                    AdConfigResponse configRsp = loadCachedConfig(activity, resultCode, desc);
                    onConfigLoaded(activity, configRsp, params);
                    return;
                }

                // Save ad config
                String configJson = new Gson().toJson(data);
                AdConfigStore store = CacheManager.getInstance(activity).getConfigStore();
                store.setAdConfig(unitId, configJson);

                // Handle ad config result
                onConfigLoaded(activity, data, params);
            }
        });
    }

    /**
     * Starts one single-ad request per config item and funnels every outcome, including skipped
     * items, into the one group listener. A null range reports a single error and starts no
     * requests.
     */
    private void loadAds(Activity activity, List<AdConfigItem> adConfigs, RangeParams rangeParams, AdCallbacks.FeedListener listener) {
        if (rangeParams == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "FeedParams is invalid");
            }
            return;
        }
        Logger.log("Feed-childrenSize=" + adConfigs.size());
        for (int i = 0; i < adConfigs.size(); i++) {
            AdConfigItem item = adConfigs.get(i);
            // A skipped item still answers, so the group's countdown reaches zero.
            if (item == null) {
                if (listener != null) listener.onError(Integer.MIN_VALUE, "ad item is null");
                continue;
            }
            String configStr = "";
            CountConfig adItem = null;
            try {
                // Round-trips the item's config through JSON to get a CountConfig. On failure, the
                // reported text is whatever was serialised so far, which is empty if toJson itself
                // threw.
                configStr = new Gson().toJson(item.getConfig());
                adItem = new Gson().fromJson(configStr, CountConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, unitId, "json_error: " + configStr);
            }

            if (adItem == null) {
                if (listener != null) listener.onError(Integer.MIN_VALUE, "json_error");
                continue;
            }
            // The count comes from the outer item, not from the nested config.
            adItem.setCount(item.getCount());
            // Build request
            AdModels.Request builder = AdModels.Request.create();
            builder.setPlatform(PlatformCodes.toCode(adItem.getPlatform()));
            builder.setAdId(adItem.getAdId());
            builder.setStartValue(rangeParams.getStartValue());
            builder.setEndValue(rangeParams.getEndValue());
            builder.setAdCount(1);
            // A first-page range marks the request as a refresh; the reporter receives the
            // inverse, which is true for later pages.
            boolean refresh = rangeParams.isFirstPage();
            builder.setFirstPage(refresh);

            final int platform = adItem.getPlatform();
            Logger.log("Feed-request:platform =%s-adId =%s", adItem.getPlatform(), adItem.getAdId());
            // groupIndex + 1 reports a one-based group number, so the first group is reported as
            // 1.
            AdReporter.getInstance().reportRequest(activity, groupIndex + 1, unitId, adItem.getPlatform(), 6, adItem.getAdId(), !refresh);
            AdManager.loadFeedAd(activity, builder, new AdListeners.FeedLoadListener() {
                @Override
                public void onLoaded(List<FeedAd> list) {
                    Logger.log("Feed-onLoaded:platform=" + platform + "-adId=" + builder.getAdId());
                    AdReporter.getInstance().reportLoaded(activity, groupIndex + 1, unitId, platform, 6, builder.getAdId(), builder.getAdCount(), !builder.isFirstPage());
                    if (listener != null) {
                        listener.onLoaded(list);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.log("Feed-onError:platform=" + platform + "-adId=" + builder.getAdId() + "-msg=" + msg);
                    AdReporter.getInstance().reportError(activity, groupIndex + 1, unitId, platform, 6, builder.getAdId(), code, msg);
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Completes the head listener by removing it and calling onFinish; with no listener queued, it
     * only logs.
     */
    private void notifyFinish(Context activity) {
        synchronized (this) {
            Logger.log("Feed-callbackFinish-bef:listenerSize =" + listeners.size() + "-adSize=" + loadedAds.size());
            if (!listeners.isEmpty()) {
                AdCallbacks.FeedListener listener = listeners.remove(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
            Logger.log("Feed-callbackFinish-aft:listenerSize =" + listeners.size() + "-adSize=" + loadedAds.size());

        }
    }

    /**
     * Runs one group. remaining counts down once for each answer from any source, and filled
     * records whether any answer carried ads. At zero, the next group runs if nothing filled, a
     * listener is still waiting and another group exists; otherwise the round finishes. For
     * example, with three groups where the first fills nothing, the second runs next.
     */
    private void fetchFromGroup(Activity activity, RangeParams params) {
        if (adGroups == null || adGroups.isEmpty()) {
            loading = false;
            notifyFinish(activity);
            return;
        }

        if (groupIndex >= adGroups.size()) {
            groupIndex = 0;
        }

        AdGroupConfig group = adGroups.get(groupIndex);
        Logger.log("Feed-requestAd");
        List<AdConfigItem> adList = group.getAds();
        if (adList == null || adList.isEmpty()) {
            loading = false;
            notifyError(Integer.MIN_VALUE, "ads is empty");
            notifyFinish(activity);
            return;
        }

        // Single-element arrays let the anonymous listener update values that Java requires to be
        // effectively final.
        final int[] remaining = {adList.size()};
        final boolean[] filled = {false};
        loadAds(activity, adList, params, new AdCallbacks.FeedListener() {
            @Override
            public void onLoaded(List<FeedAd> ads) {
                Logger.log("Feed-requestChildren onLoaded " + remaining[0]);
                loadedAds.add(ads);
                // An empty or null list still counts as an answer but does not mark the group as
                // filled.
                filled[0] = filled[0] || (ads != null && !ads.isEmpty());
                // Results are delivered as each source answers, not after the whole group has
                // answered.
                dispatchResults(activity);
                if (--remaining[0] > 0) {
                    return;
                }
                // Advances only after the group's last answer, so the next page or fall-through
                // uses the following group.
                groupIndex++;
                if (!filled[0] && !listeners.isEmpty() && groupIndex < adGroups.size()) {
                    //没有返回广告，继续请求
                    fetchFromGroup(activity, params);
                    return;
                }
                loading = false;
                notifyFinish(activity);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.log("Feed-requestChildren onError");
                int count = --remaining[0];
                if (count > 0) {
                    return;
                }
                groupIndex++;
                if (!filled[0] && !listeners.isEmpty() && groupIndex < adGroups.size()) {
                    //没有返回广告，继续请求
                    fetchFromGroup(activity, params);
                    return;
                }
                // The no-fill error goes out only when no source in this group returned ads and
                // the last answer was an error.
                if (!filled[0]) {
                    notifyError(Integer.MIN_VALUE, "no fill all");
                }
                loading = false;
                notifyFinish(activity);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Hands queued results to the head listener until either queue is empty. The listener is read,
     * not removed, so two pending lists and one listener give that listener two onLoaded calls,
     * each with its own reportFinish.
     */
    private void dispatchResults(Context activity) {
        synchronized (this) {
            Logger.log("Feed-callback-bef:listenerSize =" + listeners.size() + "-adSize=" + loadedAds.size());
            while (!loadedAds.isEmpty() && !listeners.isEmpty()) {
                List<FeedAd> ad = loadedAds.remove(0);
                AdCallbacks.FeedListener listener = listeners.get(0);

                AdReporter.getInstance().reportFinish(activity, unitId);
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }
            Logger.log("Feed-callback-aft:listenerSize =" + listeners.size() + "-adSize=" + loadedAds.size());

        }
    }

    public void addRef() {
        // Counts one more holder; release resets state only once every addRef, including the
        // constructor's, has been matched.
        refCount++;
    }

    public void onConfigLoaded(Activity activity, AdConfigResponse data, RangeParams params) {
        // Checks run in order: missing or empty groups finish quietly with a skip report, and a
        // switch other than 1 finishes with a "switch is off" error.
        if (data == null || data.getGroups() == null || data.getGroups().isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportConfigSkip(activity, unitId, "ad config params is null");
            notifyFinish(activity);
            return;
        }
        Logger.log("Feed-switch=" + data.getSwitch());
        if (data.getSwitch() != 1) {
            loading = false;
            AdReporter.getInstance().reportConfigSkip(activity, unitId, "switch is off");
            notifyError(Integer.MIN_VALUE, "switch is off");
            notifyFinish(activity);
            return;
        }
        // requestConfig's reset clears adGroups first, so after this append the list holds only
        // this config's groups.
        adGroups.addAll(data.getGroups());
        Logger.log("Feed-groupSize=" + adGroups.size());
        if (adGroups.isEmpty()) {
            loading = false;
            AdReporter.getInstance().reportConfigSkip(activity, unitId, "ad config group is empty");
            notifyError(Integer.MIN_VALUE, "ad config group is empty");
            notifyFinish(activity);
            return;
        }

        AdReporter.getInstance().reportGroupStart(activity, unitId);
        // Start from the first group.
        groupIndex = 0;
        // Copies the config's limit into the caller's range params before the first group runs.
        params.setLimit(data.getLimit());
        fetchFromGroup(activity, params);
    }

    public void load(Activity activity, String unitId, int pageIndex, RangeParams params) {
        // unitId is overwritten even when the call then returns because a round is already
        // running.
        this.unitId = unitId;
        if (loading) {
            Logger.log("Feed-isLoading");
            return;
        }
        loading = true;
        // Zero and negative page indexes also refetch the config; higher pages continue from the
        // current groupIndex.
        if (pageIndex <= 1) {
            Logger.log("Feed-requestConfig-page=" + pageIndex);
            requestConfig(activity, params);
        } else {
            // A later page with no stored groups, such as after release, finishes the head
            // listener at once.
            if (adGroups == null || adGroups.isEmpty()) {
                loading = false;
                notifyFinish(activity);
                return;
            }
            fetchFromGroup(activity, params);
        }
    }

    /**
     * Register a callback. While already loading, the new caller is ignored.
     */
    public void addListener(AdCallbacks.FeedListener listener) {
        // Add the listener before calling load; a listener added after load starts gets no
        // callback at all.
        if (loading) {
            return;
        }

        if (listener != null && listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Release state. Returns true when released completely.
     */
    public boolean release(Activity activity) {
        refCount--;
        // Resets only when the count reaches exactly zero. For example, after one extra addRef,
        // the first release returns false and the second returns true.
        if (refCount == 0) {
            reset();
            listeners.clear();
            return true;
        }
        return false;
    }

    /**
     * Leaves listeners and loadedAds untouched, so queued listeners survive a new first-page load
     * and receive its results.
     */
    private void reset() {
        groupIndex = 0;
        loading = false;
        if (adGroups != null) {
            adGroups.clear();
        }
    }
}
