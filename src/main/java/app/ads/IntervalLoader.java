/*
 * Loads one interstitial ahead of display from a prioritized group of ad configs. It starts an SDK
 * load for each usable entry at once and keeps the highest-ranked one that becomes ready.
 * doRequest sends the first group to requestAds. Each per-slot SDK listener posts its failure or
 * ready state into pendingAds under its index and calls dispatchResult, which fills timed-out gaps
 * and lets dispatchResults place the winner in loadedAd. If the group fails, the delegate drops
 * it, raises attempt and retries with the next group. After onReady, callers check isAdReady and
 * display with showAd; reset recycles the held ad.
 */
package app.ads;

import ad.sdk.AdSdk;
import ad.sdk.AdSlots;
import ad.sdk.SdkListeners;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;

import java.util.List;

import app.log.Logger;

public class IntervalLoader extends AdLoader {
    /**
     * The ready ad chosen by dispatchResults; isAdReady and showAd act on it, and reset recycles
     * it.
     */
    public AdSlots.Interval loadedAd;
    /**
     * Start time of the group's load; dispatchResult counts a result that arrives timeoutMillis or
     * more after it as timed out.
     */
    public long requestTime = 0;
    /**
     * Replaced by each group's configured timeout in requestAds; 5000 holds only before the first
     * request.
     */
    public long timeoutMillis = 5000;
    /**
     * Set when a winner is chosen, after which later ready slots are recycled. Only reset clears
     * it; doRequest does not.
     */
    public boolean adLoaded = false;
    /**
     * Slot outcomes keyed by index in the group's ad list. Dispatch walks them from key 0 and
     * stops at the first gap.
     */
    public SparseArray<IntervalAdResult> pendingAds = new SparseArray<>();

    /**
     * 请求广告结果
     */
    private void requestAds(final Activity activity,
                            final AdGroupConfig config,
                            final AdParams adParams,
                            final AdCallbacks.InterstitialListener callback) {

        // Null params, or params of another type, fail the request before any load or timeout is
        // started.
        IntervalParams params = asIntervalParams(adParams);
        if (params == null) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "IntervalParams is invalid");
            }
            return;
        }
        List<AdConfigItem> ads = config.getAds();
        timeoutMillis = config.getTimeout();
        // An empty list goes straight to the delegate's onError, which tries the next group if
        // there is one.
        if (ads == null || ads.isEmpty()) {
            //请求列表为空
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        requestTime = System.currentTimeMillis();
        // Counts every entry, including null or unparsable ones that never post a result, so their
        // index stays a gap until a timeout fill.
        adCount = ads.size();
        //设置超时时间
        scheduleTimeout(activity, callback, timeoutMillis);
        AdConfigItem adConfig;
        BannerItem item;
        for (int i = 0; i < ads.size(); i++) {
            adConfig = ads.get(i);
            if (adConfig == null) continue;
            String data = "";
            try {
                // A JSON round-trip turns the generic item into an BannerItem. A failure is
                // reported and that entry is skipped.
                data = new Gson().toJson(adConfig.getItem());
                item = new Gson().fromJson(data, BannerItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, adUnitId, "json_error: " + data);
                continue;
            }
            if (item == null) continue;
            //备份优先级
            item.setPriority(adConfig.getPriority());
            AdSlots.Interval ad = AdSlots.Interval.create();
            ad.setPlatform(PlatformCodes.toSdkCode(item.getPlatform()));
            ad.setAdId(item.getAdId());
            ad.setValue(item.getValue());
            boolean isPreload = params.isPreload();
            ad.setPreload(isPreload);
            logEvent("request", item.getPlatform(), item.getAdId(), "");
            AdReporter.getInstance().reportRequest(activity, attempt, adUnitId, item.getPlatform(),
                    1, item.getAdId(), !isPreload);
            // One result object per slot; only its listener fills it and posts it under index i.
            IntervalAdResult result = new IntervalAdResult();
            result.setAd(ad);
            recordTime("REQUEST", item.getPlatform(), ad.getAdId(), System.currentTimeMillis());
            // The listener captures the current attempt, so this group's results are dropped once
            // a fallback group starts.
            AdSdk.loadInterval(activity, ad, createAdListener(activity, i, result, callback));
        }
    }

    private IntervalParams asIntervalParams(AdParams params) {
        if (params != null && params instanceof IntervalParams) {
            return (IntervalParams) params;
        }
        return null;
    }

    private AdCallbacks.InterstitialListener createDelegateListener(final Activity activity, final AdParams params) {
        return new AdCallbacks.InterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                // When another group is available, the failed one is removed and attempt is raised
                // before retrying, so listeners still pending from the old group see a mismatch
                // and stop posting.
                if (groups.size() > 1) {
                    //移除第一组数据
                    groups.remove(0);
                    attempt = attempt + 1;
                    doRequest(activity, params);
                    return;
                }
                // No fallback is left, so the load ends and the error is forwarded.
                loading = false;
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onError(code, msg);
                }
            }

            // Passed through unchanged and does not end loading; only onReady does that.
            @Override
            public void onInteractionLoad() {
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onInteractionLoad();
                }
            }

            @Override
            public void onReady() {
                // The chosen ready ad ends the load before the outer callback hears of it.
                loading = false;
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onReady();
                }
            }

            @Override
            public void onAdShow() {
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onAdDismiss();
                }
            }

            @Override
            public void onAdSkip() {
                if (getCallback(IntervalLoader.this) != null) {
                    getCallback(IntervalLoader.this).onAdSkip();
                }
            }

        };
    }

    /**
     * Builds the per-slot SDK listener. onReady, not onLoaded, is the success signal that enters
     * pendingAds; onLoaded only forwards onInteractionLoad.
     */
    private SdkListeners.IntervalListener createAdListener(final Activity activity,
                                                           final int index,
                                                           final IntervalAdResult result,
                                                           final AdCallbacks.InterstitialListener listener) {
        final AdSlots.Interval ad = result.getAd();
        final int platform = PlatformCodes.toReportCode(ad.getPlatform());
        // Snapshot of attempt, which differs from the live value once the delegate has moved to a
        // fallback group.
        final int group = attempt;
        return new SdkListeners.IntervalListener() {

            @Override
            public void onError(int code, String msg) {
                logEvent("onError", platform, ad.getAdId(), "msg=" + msg);
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform, 1, ad.getAdId(), code, msg);
                reportRequest(activity, platform, ad.getAdId());
                // Failures after a winner, after the timeout, or from an abandoned group are
                // reported but not posted.
                if (isAdLoaded(IntervalLoader.this) || timedOut || group != attempt) return;
                result.setLoaded(false);
                result.setCode(code);
                result.setMessage(msg);
                getPendingAds(IntervalLoader.this).append(index, result);
                IntervalLoader.this.dispatchResult(activity, listener);
            }

            @Override
            public void onLoaded() {
                logEvent("onLoaded", platform, ad.getAdId(), "");
                // Forwarded for every slot that loads, including ones that later lose or are
                // recycled.
                if (listener != null) {
                    listener.onInteractionLoad();
                }
            }

            @Override
            public void onReady() {
                logEvent("onReady", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportLoaded(activity, attempt, adUnitId, platform, 1,
                        ad.getAdId(), ad.getValue(), !ad.isPreload());
                // A ready slot that arrives too late is recycled, so at most one ad is kept per
                // request.
                if (isAdLoaded(IntervalLoader.this) || timedOut || group != attempt) {
                    recycleAd(activity, platform, ad.getAdId(), "has load");
                    return;
                }
                result.setLoaded(true);
                getPendingAds(IntervalLoader.this).append(index, result);
                IntervalLoader.this.dispatchResult(activity, listener);
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportShow(activity, attempt, adUnitId, platform, 1,
                        ad.getAdId(), ad.getValue(), !ad.isPreload());
                reportShow(activity, platform, ad.getAdId(), ad.getValue());
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportClick(activity, attempt, adUnitId, platform,
                        1, ad.getAdId(), ad.getValue());
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                logEvent("onAdDismiss", platform, ad.getAdId(), "");
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, ad.getAdId(), "");
                if (listener != null) {
                    listener.onAdSkip();
                }
            }

            @Override
            public void onMuteChanged(boolean v) {
                // Mute changes are only reported; the outer listener gets no call.
                AdReporter.getInstance().reportMute(activity, v, adUnitId, platform, 1, ad.getAdId());
            }
        };
    }

    //通知结束，需要处理广告都为空的情况
    @Override
    public void dispatchResult(Activity activity, AdCallbacks.ErrorListener errorListener) {
        IntervalAdResult result;
        AdCallbacks.InterstitialListener listener = (AdCallbacks.InterstitialListener) errorListener;
        // Example: with timeoutMillis 3000 and requestTime 10000, a callback at 12500 gives 2500,
        // below the limit, so only the normal path runs. At 13000 the difference equals 3000, so
        // missing indexes become timeout failures.
        if (timedOut || System.currentTimeMillis() - requestTime >= timeoutMillis) {
            Logger.debug(getPlatformName() + "-callback:timeout");
            for (int index = 0; index < adCount; index++) {
                // Indexes are visited in ascending order, so a present key already sits at the
                // position equal to its key. An absent key gives a negative indexOfKey and gets a
                // timeout result.
                if (pendingAds.indexOfKey(index) == index) continue;
                // The placeholder carries no ad, so dispatchResults ends with its error only if it
                // is the last index.
                result = new IntervalAdResult();
                result.setLoaded(false);
                result.setCode(Integer.MIN_VALUE);
                result.setMessage("timeout");
                pendingAds.append(index, result);
            }
            dispatchResults(activity, listener);
        } else {
            // Nothing can be settled until index 0, the top-ranked entry, has reported.
            if (pendingAds.keyAt(0) != 0) return;
            Logger.debug(getPlatformName() + "-callback:normal");
            dispatchResults(activity, listener);
        }
    }

    //通知结束，需要处理广告都为空的情况
    private void dispatchResults(Activity activity, AdCallbacks.InterstitialListener listener) {
        Logger.debug(getPlatformName() + "-callback:" + pendingAds.toString());
        AdLoadResult<AdSlots.Interval> result;
        AdSlots.Interval ad;
        int platform;
        // Returns at the first gap, because a lower index that has not reported could still
        // outrank anything after it.
        for (int i = 0; i < pendingAds.size(); i++) {
            //按顺序处理，前面的结果未返回时等待
            if (pendingAds.keyAt(i) != i) return;
            result = pendingAds.valueAt(i);
            ad = result.getAd();
            // Only timeout placeholders lack an ad; the request fails here only when the
            // placeholder is at the last index.
            if (ad == null) {
                if (i == (adCount - 1)) {
                    cancelTimeout();
                    if (listener != null) {
                        listener.onError(result.getCode(), result.getMessage());
                    }
                    return;
                }
                continue;
            }
            platform = PlatformCodes.toReportCode(ad.getPlatform());
            if (adLoaded) {
                recycleAd(activity, platform, ad.getAdId(), "has load");
                continue;
            }
            // An earlier failure hands the turn to the next index; only a failure at the last
            // index reports the error.
            if (!result.isLoaded()) {
                if (i == (adCount - 1) && listener != null) {
                    cancelTimeout();
                    listener.onError(result.getCode(), result.getMessage());
                }
                continue;
            }
            // This is the first success with every earlier index failed, so it becomes the single
            // kept ad.
            cancelTimeout();
            adLoaded = true;
            //取优先级最高且加载成功的广告，优先级最高会第一个获取回调
            //清除列表，避免加载多个广告
            for (int j = i + 1; j < pendingAds.size(); j++) {
                AdSlots.Interval other = pendingAds.valueAt(j).getAd();
                if (pendingAds.valueAt(j).isLoaded() && other != null) {
                    recycleAd(activity, PlatformCodes.toReportCode(other.getPlatform()), other.getAdId(), "has load");
                }
            }
            // Clearing drops the size to zero and ends the outer loop; zeroing adCount leaves
            // nothing for a later timeout fill.
            pendingAds.clear();
            adCount = 0;
            loadedAd = ad;
            AdReporter.getInstance().reportSelected(activity, adUnitId, platform, 1, loadedAd.getAdId());
            if (listener != null) {
                // The delegate's onReady ends loading and forwards, after which callers can use
                // isAdReady or showAd.
                listener.onReady();
            }
        }
    }

    /**
     * Clears everything a request left behind, including adLoaded, which doRequest keeps. The held
     * ad is recycled with reason reset before the reference is dropped.
     */
    @Override
    public void reset(Activity context) {
        if (groups != null) groups.clear();
        if (loadedAd != null) {
            recycleAd(context, PlatformCodes.toReportCode(loadedAd.getPlatform()), loadedAd.getAdId(), "reset");
            loadedAd = null;
        }
        if (pendingAds != null) pendingAds.clear();
        attempt = 1;
        timedOut = false;
        adLoaded = false;
        requestTime = 0;
        cancelTimeout();
    }

    @Override
    public String getCacheConfig(Context context) {
        // The cached configuration is read per adUnitId from the shared CacheManager store;
        // saveCacheConfig writes under the id it is passed.
        return CacheManager.getInstance(context).getStore().readCacheConfig(adUnitId);
    }

    @Override
    public void saveCacheConfig(Activity context, String adUnitId, String adConfig) {
        CacheManager.getInstance(context).getStore().writeCacheConfig(adUnitId, adConfig);
    }

    /**
     * Yields the outer callback only when it is an InterstitialListener and null otherwise, so
     * callers null-check before use.
     */
    private AdCallbacks.InterstitialListener resolveCallback() {
        if (callback != null && callback instanceof AdCallbacks.InterstitialListener) {
            return (AdCallbacks.InterstitialListener) callback;
        }
        return null;
    }

    /**
     * Returns false until a winner exists; after that, the SDK decides whether the ad can still be
     * shown.
     */
    public boolean isAdReady(Activity activity) {
        if (loadedAd == null) return false;
        return AdSdk.isIntervalReady(activity, loadedAd);
    }

    /**
     * With no chosen ad, the error goes to the outer callback and false is returned; otherwise the
     * SDK's show result is returned.
     */
    public boolean showAd(Activity activity) {
        if (loadedAd == null) {
            if (resolveCallback() != null) {
                resolveCallback().onError(Integer.MIN_VALUE, "interval is null");
            }
            return false;
        }
        return AdSdk.showInterval(activity, loadedAd);
    }

    @Override
    public int getType() {
        // The same type code this class passes to every AdReporter call.
        return 1;
    }

    @Override
    public String getPlatformName() {
        return "Interval";
    }

    @Override
    public void doRequest(Activity activity, AdParams adParams) {
        // Resetting both before the load keeps a fallback group from being treated as timed out or
        // from mistaking the old group's results for its own index 0.
        timedOut = false;
        pendingAds.clear();
        AdGroupConfig config = groups.get(0);
        Logger.debug("Interval-requestAd");
        requestAds(activity, config, adParams, createDelegateListener(activity, adParams));
    }

    public static boolean isAdLoaded(IntervalLoader loader) {
        return loader.adLoaded;
    }

    public static AdCallbacks.InterstitialListener getCallback(IntervalLoader loader) {
        return loader.resolveCallback();
    }

    public static SparseArray getPendingAds(IntervalLoader loader) {
        return loader.pendingAds;
    }

}
