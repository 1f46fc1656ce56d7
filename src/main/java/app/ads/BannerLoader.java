/*
 * Loads one banner per request from a prioritized group of ad configs. It starts an SDK load for
 * each usable entry at once and keeps a single winner. doRequest hands the first group to
 * requestAds, and each per-slot SDK listener posts its outcome into pendingAds under the entry's
 * index, then calls dispatchResult. dispatchResults walks the indexes in order and picks the first
 * success with no unsettled entry ahead of it; later successes are recycled. If the whole group
 * fails, the delegate listener drops it, raises attempt and retries with the next group, so
 * callbacks from the old group are ignored. Once a banner is chosen, reset must run before a fresh
 * request.
 */
package app.ads;

import ad.sdk.AdSdk;
import ad.sdk.AdSlots;
import ad.sdk.SdkListeners;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import app.log.Logger;

public class BannerLoader extends AdLoader {
    /**
     * The chosen banner; reset recycles it with reason reset and drops the reference.
     */
    public AdSlots.Banner shownAd;
    /**
     * Start time of the current group's load, compared with timeoutMillis in dispatchResult to
     * decide whether missing results count as timed out.
     */
    public long requestTime = 0;
    /**
     * Overwritten by each group's configured timeout in requestAds; 5000 applies only before the
     * first request.
     */
    public long timeoutMillis = 5000;
    /**
     * Set once dispatchResults picks a winner, after which every later success is recycled. Only
     * reset clears it; doRequest leaves it set.
     */
    public boolean adLoaded = false;
    /**
     * Cleared by the delegate's onLoaded so that per-slot SDK callbacks stop feeding results; only
     * reset restores it.
     */
    public boolean callbackEnabled = true;
    /**
     * Cleared by the delegate after its first forwarded show; only reset restores it.
     */
    public boolean showEnabled = true;
    /**
     * Outcomes keyed by the entry's index in the group's ad list. Dispatch needs keys to run
     * contiguously from 0, so a gap makes it wait.
     */
    public SparseArray<BannerAdResult> pendingAds = new SparseArray<>();

    /**
     * 请求广告结果
     */
    private void requestAds(final Activity activity,
                            final AdGroupConfig config,
                            final AdParams adParams,
                            final AdCallbacks.BannerListener callback) {

        // A null or non-banner params object fails the request at once, before any timeout is
        // scheduled or load started.
        BannerParams bannerParams = asBannerParams(adParams);
        if (bannerParams == null) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "BannerParams is invalid");
            }
            return;
        }
        List<AdConfigItem> ads = config.getAds();
        timeoutMillis = config.getTimeout();
        // An empty or null list reports straight to the delegate, whose onError falls back to the
        // next group if one remains.
        if (ads == null || ads.isEmpty()) {
            //请求列表为空
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        requestTime = System.currentTimeMillis();
        // adCount includes null or unparsable entries, which never post a result, so dispatch
        // waits on their index until a call after the timeout fills it.
        adCount = ads.size();
        //设置超时时间
        scheduleTimeout(activity, callback, timeoutMillis);
        for (int i = 0; i < ads.size(); i++) {
            AdConfigItem configItem = ads.get(i);
            if (configItem == null) continue;
            String data = "";
            BannerItem bannerItem;
            try {
                // Gson serializes the generic item and reads it back as a BannerItem; on failure
                // the entry is reported and skipped, leaving its index empty.
                data = new Gson().toJson(configItem.getItem());
                bannerItem = new Gson().fromJson(data, BannerItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, adUnitId, "json_error: " + data);
                continue;
            }
            if (bannerItem == null) continue;
            //备份优先级
            bannerItem.setPriority(configItem.getPriority());
            AdSlots.Banner ad = AdSlots.Banner.create();
            ad.setValue(bannerItem.getValue());
            // The platform is stored in SDK form here and turned back into report form with
            // toReportCode wherever it is reported.
            ad.setPlatform(PlatformCodes.toSdkCode(bannerItem.getPlatform()));
            ad.setAdId(bannerItem.getAdId());
            ad.setWidth(bannerParams.getWidth());
            ad.setHeight(bannerParams.getHeight());
            ad.setIndex(bannerParams.getIndex());
            boolean isPreload = bannerParams.isPreload();
            ad.setPreload(isPreload);
            logEvent("request", bannerItem.getPlatform(), bannerItem.getAdId(), "");
            AdReporter.getInstance().reportRequest(activity, attempt, adUnitId,
                    bannerItem.getPlatform(), 0, bannerItem.getAdId(), !isPreload);
            // Each slot gets its own result object, which only its listener fills and posts under
            // index i.
            final BannerAdResult result = new BannerAdResult();
            result.setAd(ad);
            recordTime("REQUEST", bannerItem.getPlatform(), ad.getAdId(), System.currentTimeMillis());
            // The listener captures i and the current attempt, so its callbacks land at the right
            // index and can be ignored once a fallback group has started.
            AdSdk.loadBanner(activity, ad, createBannerListener(activity, i, result, callback));
        }
    }

    private BannerParams asBannerParams(AdParams params) {
        if (params != null && params instanceof BannerParams) {
            return (BannerParams) params;
        }
        return null;
    }

    /**
     * Builds the per-slot SDK listener. Results count only while callbacks are enabled, no winner
     * exists, the request has not timed out and the listener's group is still current. Otherwise
     * failures are dropped and successes recycled.
     */
    private SdkListeners.BannerListener createBannerListener(final Activity activity,
                                                             final int index,
                                                             final BannerAdResult result,
                                                             final AdCallbacks.BannerListener listener) {
        final AdSlots.Banner ad = result.getAd();
        final int platform = PlatformCodes.toReportCode(ad.getPlatform());
        // Snapshot of attempt at creation; a later mismatch with the live attempt marks callbacks
        // from a group abandoned for fallback.
        final int group = attempt;
        return new SdkListeners.BannerListener() {
            @Override
            public void onError(int code, String msg) {
                // Reported before any state check, so late or stale failures still reach
                // AdReporter.
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform, 0, ad.getAdId(), code, msg);
                if (!isCallbackEnabled(BannerLoader.this)) return;
                logEvent("onError", platform, ad.getAdId(), "msg=" + msg);
                BannerLoader.this.reportRequest(activity, platform, ad.getAdId());
                if (isAdLoaded(BannerLoader.this) || timedOut || group != attempt) return;
                result.setLoaded(false);
                result.setCode(code);
                result.setMessage(msg);
                // Posting the failure lets dispatch move past this index, or ends the group if
                // this is the last one.
                getPendingAds(BannerLoader.this).append(index, result);
                BannerLoader.this.dispatchResult(activity, listener);
            }

            @Override
            public void onLoaded(View bannerView) {
                // A null view counts as this index's failure, so the group's other ads still load.
                if (bannerView == null) {
                    onError(Integer.MIN_VALUE, "bannerView is empty");
                    return;
                }
                AdReporter.getInstance().reportLoaded(activity, attempt, adUnitId, platform, 0,
                        ad.getAdId(), ad.getValue(), !ad.isPreload());
                // Late successes (after a winner, the timeout or a group fallback) are recycled
                // instead of queued, so at most one banner is handed out per request.
                if (!isCallbackEnabled(BannerLoader.this) || isAdLoaded(BannerLoader.this) || timedOut || group != attempt) {
                    //广告加载完成或者超过总超时时间不再上传缓存列表
                    recycleAd(activity, platform, ad.getAdId(), "has load");
                    return;
                }
                result.setLoaded(true);
                result.setView(bannerView);
                getPendingAds(BannerLoader.this).append(index, result);
                BannerLoader.this.dispatchResult(activity, listener);
            }

            @Override
            public void onAdShow() {
                // Shows reach AdReporter every time; only logging, reportShow and forwarding are
                // gated by showEnabled.
                AdReporter.getInstance().reportShow(activity, attempt, adUnitId, platform, 0,
                        ad.getAdId(), ad.getValue(), !ad.isPreload());
                if (!isShowEnabled(BannerLoader.this)) return;
                logEvent("onAdShow", platform, ad.getAdId(), "");
                reportShow(activity, platform, ad.getAdId(), ad.getValue());
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                logEvent("onClick", platform, ad.getAdId(), "");
                AdReporter.getInstance().reportClick(activity, attempt, adUnitId, platform,
                        0, ad.getAdId(), ad.getValue());
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent("onClosed", platform, ad.getAdId(), "");
                if (listener != null) {
                    listener.onClosed();
                }
            }

        };
    }

    //通知结束，需要处理广告都为空的情况
    @Override
    public void dispatchResult(Activity activity, AdCallbacks.ErrorListener errorListener) {
        AdCallbacks.BannerListener listener = (AdCallbacks.BannerListener) errorListener;
        // The timeout is taken from the flag or from elapsed time. Example: with timeoutMillis
        // 5000 and requestTime 1000, a callback at 6200 gives 5200, which is at least 5000, so
        // missing indexes are filled and the group is settled now.
        if (timedOut || System.currentTimeMillis() - requestTime >= timeoutMillis) {
            Logger.debug(getPlatformName() + "-callback:timeout");
            for (int index = 0; index < adCount; index++) {
                // indexOfKey equals index only when this key and every lower one are present;
                // lower ones were filled by earlier iterations, so a mismatch means this index has
                // no result yet.
                if (pendingAds.indexOfKey(index) != index) {
                    // The placeholder has no ad set, which dispatchResults treats as the group's
                    // failure when it sits at the last index.
                    BannerAdResult failedResult = new BannerAdResult();
                    failedResult.setLoaded(false);
                    failedResult.setCode(Integer.MIN_VALUE);
                    failedResult.setMessage("timeout");
                    pendingAds.append(index, failedResult);
                }
            }
            dispatchResults(activity, listener);
        } else {
            // Nothing can be decided until index 0 reports, because the first entry outranks all
            // others.
            if (pendingAds.keyAt(0) != 0) return;
            Logger.debug("%s-callback:normal", getPlatformName());
            dispatchResults(activity, listener);
        }
    }

    //通知结束，需要处理广告都为空的情况
    private void dispatchResults(Activity activity, AdCallbacks.BannerListener listener) {
        Logger.debug("%s-callback:%s", getPlatformName(), pendingAds.toString());
        AdSlots.Banner ad;
        int platform;
        BannerAdResult result;
        // Example with three entries: index 1 loads first and waits, since key 0 is missing. Index
        // 0 then fails, so position 0 is passed and index 1 wins. Index 2, loading later, is
        // recycled in onLoaded because adLoaded is set.
        for (int i = 0; i < pendingAds.size(); i++) {
            //按顺序处理，前面的结果未返回时等待
            if (pendingAds.keyAt(i) != i) return;
            result = pendingAds.valueAt(i);
            ad = result.getAd();
            // A null ad only comes from a timeout placeholder. It ends the request with its error
            // only at the last index; otherwise the walk continues.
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
            // This is the first success with every earlier index settled as failed, so it is the
            // highest-ranked banner available.
            cancelTimeout();
            adLoaded = true;
            //取优先级最高且加载成功的广告，优先级最高会第一个获取回调
            //清除列表，避免加载多个广告
            for (int j = i + 1; j < pendingAds.size(); j++) {
                AdSlots.Banner other = pendingAds.valueAt(j).getAd();
                if (pendingAds.valueAt(j).isLoaded() && other != null) {
                    recycleAd(activity, PlatformCodes.toReportCode(other.getPlatform()), other.getAdId(), "has load");
                }
            }
            // Clearing the map drops its size to zero, which ends the outer loop; zeroing adCount
            // leaves nothing for a later timeout fill to walk.
            pendingAds.clear();
            adCount = 0;
            reportReady(activity, platform, ad.getAdId());
            shownAd = ad;
            AdReporter.getInstance().reportSelected(activity, adUnitId, platform, 0, shownAd.getAdId());
            // The listener is the delegate, whose onLoaded disables further per-slot callbacks
            // before forwarding the view.
            if (listener != null) listener.onLoaded(result.getView());
        }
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
     * Restores everything doRequest leaves untouched, including adLoaded, callbackEnabled and
     * showEnabled, and restarts attempt at 1.
     */
    @Override
    public void reset(Activity context) {
        if (groups != null) groups.clear();
        if (shownAd != null) {
            recycleAd(context, PlatformCodes.toReportCode(shownAd.getPlatform()), shownAd.getAdId(), "reset");
            shownAd = null;
        }
        if (pendingAds != null) pendingAds.clear();
        attempt = 1;
        timedOut = false;
        adLoaded = false;
        requestTime = 0;
        callbackEnabled = true;
        showEnabled = true;
        cancelTimeout();
    }

    private AdCallbacks.BannerListener resolveCallback() {
        if (callback != null && callback instanceof AdCallbacks.BannerListener) {
            return (AdCallbacks.BannerListener) callback;
        }
        return null;
    }

    private AdCallbacks.BannerListener createDelegateListener(final Activity activity, final AdParams params) {
        return new AdCallbacks.BannerListener() {

            @Override
            public void onError(int code, String msg) {
                // More than one group left means a fallback exists. The failed group is dropped
                // and attempt rises, so the old group's still-pending slot listeners discard their
                // results.
                if (groups.size() > 1) {
                    //移除第一组数据
                    groups.remove(0);
                    attempt = attempt + 1;
                    doRequest(activity, params);
                    return;
                }
                // The last group failed, so loading ends and the error reaches the outer callback.
                loading = false;
                if (getCallback(BannerLoader.this) != null) {
                    getCallback(BannerLoader.this).onError(code, msg);
                }

            }

            @Override
            public void onLoaded(View view) {
                // Disabled before forwarding so that any slot finishing after the winner is
                // recycled and cannot cause a second load callback.
                setCallbackEnabled(BannerLoader.this, false);
                loading = false;
                if (getCallback(BannerLoader.this) != null) {
                    getCallback(BannerLoader.this).onLoaded(view);
                }
            }

            @Override
            public void onAdShow() {
                if (getCallback(BannerLoader.this) != null) {
                    getCallback(BannerLoader.this).onAdShow();
                }
                // Set after forwarding, so only the first show of a request reaches the outer
                // callback.
                setShowEnabled(BannerLoader.this, false);
            }

            @Override
            public void onClick() {
                if (getCallback(BannerLoader.this) != null) {
                    getCallback(BannerLoader.this).onClick();
                }
            }

            @Override
            public void onClosed() {
                if (getCallback(BannerLoader.this) != null) {
                    getCallback(BannerLoader.this).onClosed();
                }
            }
        };
    }

    @Override
    public int getType() {
        // The same type code this class passes to every AdReporter call.
        return 0;
    }

    @Override
    public String getPlatformName() {
        return "Banner";
    }

    @Override
    public void doRequest(Activity activity, AdParams adParams) {
        timedOut = false;
        pendingAds.clear();
        AdGroupConfig config = groups.get(0);
        Logger.debug("Banner-requestAd");
        requestAds(activity, config, adParams, createDelegateListener(activity, adParams));
    }

    /**
     * Static accessors over the loader's state, used by the per-slot and delegate listeners.
     */
    public static boolean isCallbackEnabled(BannerLoader loader) {
        return loader.callbackEnabled;
    }

    public static boolean setCallbackEnabled(BannerLoader loader, boolean callbackEnabled) {
        return loader.callbackEnabled = callbackEnabled;
    }

    public static boolean isAdLoaded(BannerLoader loader) {
        return loader.adLoaded;
    }

    public static boolean setShowEnabled(BannerLoader loader, boolean showEnabled) {
        loader.showEnabled = showEnabled;
        return showEnabled;
    }

    public static AdCallbacks.BannerListener getCallback(BannerLoader loader) {
        return loader.resolveCallback();
    }

    public static boolean isShowEnabled(BannerLoader bannerLoader) {
        return bannerLoader.showEnabled;
    }

    public static SparseArray getPendingAds(BannerLoader loader) {
        return loader.pendingAds;
    }
}
