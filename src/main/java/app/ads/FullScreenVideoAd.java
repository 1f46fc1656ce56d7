/*
 * Loads full-screen video ads for one ad unit by requesting every source in the current group at
 * once, storing each outcome in adCache under its position in the group's list, and keeping the
 * lowest position that loads while releasing the rest through recycleAd. doRequest starts a group,
 * and requestAds issues the SDK loads with per-slot listeners from buildAdListener. Those
 * listeners append records and call dispatchResult, which waits for slot 0 or, past the deadline,
 * fills missing slots with failures before dispatchResults walks them in order. When a whole group
 * fails, the listener from buildLoadListener drops it, increments attempt and requests the next
 * group. Only reset clears ready and currentAd, so a fresh load after a success needs it first.
 */
package app.ads;

import adsdk.api.AdListeners;
import adsdk.api.AdModels;
import adsdk.api.AdSdk;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;

import java.util.List;

import logging.Logger;

/**
 * 全屏视频广告管理器
 */
public class FullScreenVideoAd extends AdLoader {

    /**
     * The chosen ad. It is set only in dispatchResults and cleared by reset, and it is what
     * isAvailable and show act on.
     */
    public AdModels.FullScreenVideo currentAd;

    public long requestTime = 0;

    /**
     * Defaults to 5000 ms; requestAds replaces it with the group's own timeout before each round.
     */
    public long timeoutMillis = 5 * 1000;

    /**
     * Once true, every later slot outcome is recycled or ignored. Only reset sets it back to
     * false.
     */
    public boolean ready = false;

    /*缓存已获取的广告*/
    public SparseArray<AdRecord> adCache = new SparseArray<>();

    /**
     * Returns null when the caller's callback is some other listener type, so every forward below
     * is silently skipped for it.
     */
    private AdCallbacks.FullScreenListener getCallbackListener() {
        if (callback != null && callback instanceof AdCallbacks.FullScreenListener) {
            return (AdCallbacks.FullScreenListener) callback;
        }
        return null;
    }

    /**
     * A null result makes requestAds fail with "FullScreenVideoParams is invalid".
     */
    private FullScreenParams toFullScreenParams(AdParams params) {
        if (params != null && params instanceof FullScreenParams) {
            return (FullScreenParams) params;
        }
        return null;
    }

    @Override
    public int getType() {
        // The same literal 3 is passed as the ad type in every AdReporter call in this class.
        return 3;
    }

    @Override
    public String getPlatformName() {
        return "FullScreenVideo";
    }

    /**
     * 检查广告是否已经获取
     *
     * @param activity 上下文
     */
    public boolean isAvailable(Activity activity) {
        // Returns false until a winner has been chosen, without asking the SDK.
        if (currentAd == null) {
            return false;
        }
        return AdSdk.isFullScreenVideoReady(activity, currentAd);
    }

    /**
     * 显示广告
     *
     * @param activity 上下文
     * @return true-调用成功，false-调用失败
     */
    public boolean show(Activity activity) {
        // Without a chosen ad, the caller gets an Integer.MIN_VALUE error and the SDK is not
        // called.
        if (currentAd == null) {
            if (getCallbackListener() != null) {
                getCallbackListener().onError(Integer.MIN_VALUE, "fullScreenVideo is null");
            }
            return false;
        }
        return AdSdk.showFullScreenVideo(activity, currentAd);
    }

    @Override
    public String getCacheConfig(Context context) {
        return CacheManager.getInstance(context).getAdCache().getCacheConfig(adUnitId);
    }

    @Override
    public void saveCacheConfig(Activity activity, String md5, String json) {
        CacheManager.getInstance(activity).getAdCache().saveConfig(md5, json);
    }

    @Override
    public void dispatchResult(Activity activity, AdCallbacks.ErrorListener listener) {
        // Callers in this class pass the listener built by buildLoadListener; any other listener
        // type would throw ClassCastException here.
        AdCallbacks.FullScreenListener fullListener = (AdCallbacks.FullScreenListener) listener;

        // The pending timeout is cancelled once every slot has a record, so it cannot start a
        // second dispatch for this batch.
        // Past the deadline, unreported slots get a "timeout" failure record so dispatchResults
        // can walk every slot. Example: requestTime 1000 and timeoutMillis 5000 mean a callback at
        // 6500 takes this branch.
        if (timedOut || System.currentTimeMillis() - requestTime >= timeoutMillis) {
            Logger.log(getPlatformName() + "-callback:timeout");
            cancelTimeout();

            for (int i = 0; i < adCount; i++) {
                if (adCache.indexOfKey(i) != i) {
                    AdRecord record = new AdRecord();
                    record.setLoaded(false);
                    record.setErrorCode(Integer.MIN_VALUE);
                    record.setErrorMsg("timeout");

                    adCache.append(i, record);
                }
            }

            dispatchResults(activity, fullListener);
        } else {
            // Outcomes are taken in list order, so nothing is dispatched until slot 0 reports. For
            // example, if slot 1 loads first this returns, and slot 1 waits in adCache.
            if (adCache.keyAt(0) != 0) {
                return;
            }
            Logger.log(getPlatformName() + "-callback:normal");
            dispatchResults(activity, fullListener);
            // After a winner is chosen, both the adCache size and adCount are 0, so the pending
            // timeout is cancelled in that case too.
            if (adCache.size() == adCount) {
                cancelTimeout();
            }
        }
    }

    /**
     * Walks keys from 0 and stops at the first gap, because a later slot cannot win while an
     * earlier one is still pending. For example, keys {0, 1, 3} walk slots 0 and 1 only.
     */
    private void dispatchResults(Activity activity, AdCallbacks.FullScreenListener fullListener) {
        Logger.log(getPlatformName() + "-callback:" + adCache.toString());
        for (int i = 0; i < adCache.size(); i++) {
            if (adCache.keyAt(i) != i) {
                return;
            }

            AdRecord record = adCache.valueAt(i);
            AdModels.FullScreenVideo fullScreen = record.getAd();
            // A slot with no ad, such as a timeout filler, reports an error only when it is the
            // last slot; otherwise the walk moves on to the next slot.
            if (fullScreen == null) {
                if (i == adCount - 1) {
                    if (fullListener != null) {
                        fullListener.onError(record.getErrorCode(), record.getErrorMsg());
                    }
                    return;
                }
            } else {
                int platform = PlatformCodes.toLocalCode(fullScreen.getPlatform());
                // A winner already exists, so this ad is released instead of kept.
                if (ready) {
                    /*取消匹配*/
                    recycleAd(activity, platform, fullScreen.getCodeId(), "has load");
                } else {
                    // Reaching the last slot here means every earlier slot failed, since a loaded
                    // one would have ended the walk. The error goes to the load listener, which
                    // then tries the next group or gives up.
                    if (!record.isLoaded()) {
                        if (i == adCount - 1) {
                            if (fullListener != null) {
                                fullListener.onError(record.getErrorCode(), record.getErrorMsg());
                            }
                        }
                        continue;
                    }

                    // Loaded slots already cached after this one are released. Clearing the cache
                    // and adCount then ends this loop, because adCache.size() becomes 0.
                    ready = true;
                    for (int j = i + 1; j < adCache.size(); j++) {
                        AdModels.FullScreenVideo other = adCache.valueAt(j).getAd();
                        if (adCache.valueAt(j).isLoaded() && other != null) {
                            recycleAd(activity, PlatformCodes.toLocalCode(other.getPlatform()), other.getCodeId(), "has load");
                        }
                    }
                    adCache.clear();
                    adCount = 0;

                    /*匹配成功回调*/
                    currentAd = fullScreen;
                    // The load is reported before onReady, which the load listener turns into
                    // loading = false and a forward to the caller.
                    AdReporter.getInstance().reportLoad(activity, adUnitId, platform,
                            3, currentAd.getCodeId());
                    if (fullListener != null) {
                        fullListener.onReady();
                    }
                }
            }
        }
    }

    @Override
    public void doRequest(Activity activity, AdParams params) {
        // Only timedOut and the cache are reset here; ready and currentAd survive until reset is
        // called.
        timedOut = false;
        adCache.clear();

        // The head group is always the current one, because the fallback in buildLoadListener
        // removes a failed head before calling back in.
        AdGroupConfig group = groups.get(0);

        Logger.log("FullScreenVideo-requestAd");
        requestAds(activity, group, params, buildLoadListener(activity, params));
    }

    /**
     * Sits between the per-slot listeners and the caller. It forwards display events, clears
     * loading on the final outcome, and turns a group failure into a request for the next group.
     */
    private AdCallbacks.FullScreenListener buildLoadListener(Activity activity, AdParams params) {
        return new AdCallbacks.FullScreenListener() {
            @Override
            public void onAdDismiss() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onAdDismiss();
                }
            }

            @Override
            public void onAdClicked() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onAdSkip();
                }
            }

            @Override
            public void onReady() {
                loading = false;
                if (getCallbackListener() != null) {
                    getCallbackListener().onReady();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Example: with three groups, a failure of the first removes it, sets attempt to 2
                // and requests the second. The error reaches the caller only when one group is
                // left.
                if (groups.size() > 1) {
                    groups.remove(0);
                    attempt++;
                    doRequest(activity, params);
                } else {
                    loading = false;
                    if (getCallbackListener() != null) {
                        getCallbackListener().onError(errorCode, errorMsg);
                    }
                }
            }

            @Override
            public void onLoaded() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onLoaded();
                }
            }
        };
    }

    /**
     * 请求多个广告，视频广告请求并缓存，在需要展示时调用show展示广告
     *
     * @param activity     上下文
     * @param adGroup      广告组
     * @param params       请求参数
     * @param fullListener 结果回调监听
     */
    private void requestAds(Activity activity, AdGroupConfig adGroup, AdParams params, final AdCallbacks.FullScreenListener fullListener) {
        // Validation failures go to fullListener, which is the load listener, so an invalid or
        // empty group can advance to the next group.
        FullScreenParams fullVerticalParams = toFullScreenParams(params);

        if (fullVerticalParams == null) {
            if (fullListener != null) {
                fullListener.onError(Integer.MIN_VALUE, "FullScreenVideoParams is invalid");
            }
            return;
        }

        List<AdConfigItem> ads = adGroup.getAds();
        // Taken from the group before the empty check, so each round uses its own deadline.
        timeoutMillis = adGroup.getTimeout();

        if (ads == null || ads.isEmpty()) {
            if (fullListener != null) {
                fullListener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }

        // requestTime and adCount are set before the timeout is scheduled, so dispatchResult can
        // measure elapsed time and knows how many slots to expect.
        requestTime = System.currentTimeMillis();
        adCount = ads.size();

        scheduleTimeout(activity, fullListener, timeoutMillis);

        // The loop index becomes the cache key for this slot, so slot order follows the group's
        // list order.
        for (int i = 0; i < ads.size(); i++) {
            AdConfigItem item = ads.get(i);

            if (item == null) {
                continue;
            }

            Object obj = item.getData();
            String content = "";
            AdItem ad = null;

            // Round-trips the raw data through JSON to get an AdItem. If that throws, the
            // serialized text is reported as json_error and the item is skipped.
            try {
                content = new Gson().toJson(obj);
                ad = new Gson().fromJson(content, AdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, adUnitId, "json_error: " + content);
            }

            if (ad != null) {
                ad.setGroup(item.getGroup());

                AdModels.FullScreenVideo fullScreen = AdModels.FullScreenVideo.create();
                fullScreen.setPlatform(PlatformCodes.toPlatformCode(ad.getPlatform()));
                fullScreen.setCodeId(ad.getCodeId());
                fullScreen.setPrice(ad.getPrice());
                // The enabled flag goes into the SDK model, and its negation is sent with the
                // request, show and ready reports.
                boolean enabled = fullVerticalParams.isEnabled();
                fullScreen.setEnabled(enabled);

                logEvent("request", ad.getPlatform(), ad.getCodeId(), "");
                AdReporter.getInstance().reportRequest(activity, attempt, adUnitId, ad.getPlatform(),
                        3, ad.getCodeId(), !enabled);

                // The record carries the ad model into the listener, which later fills in the
                // loaded flag or the error details.
                AdRecord record = new AdRecord();
                record.setAd(fullScreen);

                recordTime("REQUEST", ad.getPlatform(), fullScreen.getCodeId(), System.currentTimeMillis());
                AdSdk.loadFullScreenVideo(activity, fullScreen, buildAdListener(activity, i, record, fullListener));
            }
        }
    }

    private AdListeners.FullScreenVideoListener buildAdListener(Activity activity, int index, AdRecord record,
                                     final AdCallbacks.FullScreenListener fullListener) {
        // group captures attempt at creation time, so a listener from an earlier attempt can
        // recognise itself later.
        final AdModels.FullScreenVideo fullScreen = record.getAd();
        final int platform = PlatformCodes.toLocalCode(fullScreen.getPlatform());
        final int group = attempt;
        return new AdListeners.FullScreenVideoListener() {
            @Override
            public void onAdDismiss() {
                logEvent("onAdDismiss", platform, fullScreen.getCodeId(), "");
                if (fullListener != null) {
                    fullListener.onAdDismiss();
                }
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, fullScreen.getCodeId(), "");
                AdReporter.getInstance().reportClick(activity, attempt, adUnitId, platform,
                        3, fullScreen.getCodeId(), fullScreen.getPrice());
                if (fullListener != null) {
                    fullListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, fullScreen.getCodeId(), "");
                AdReporter.getInstance().reportShow(activity, attempt, adUnitId, platform,
                        3, fullScreen.getCodeId(), fullScreen.getPrice(), !fullScreen.isEnabled());
                reportShow(activity, platform, fullScreen.getCodeId(), fullScreen.getPrice());
                if (fullListener != null) {
                    fullListener.onAdShow();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent("onAdSkip", platform, fullScreen.getCodeId(), "");
                if (fullListener != null) {
                    fullListener.onAdSkip();
                }
            }

            @Override
            public void onReady() {
                logEvent("onReady", platform, fullScreen.getCodeId(), "");
                AdReporter.getInstance().reportReady(activity, attempt, adUnitId, platform,
                        3, fullScreen.getCodeId(), fullScreen.getPrice(), !fullScreen.isEnabled());
                // Results that arrive after a winner, after the timeout, or from an earlier
                // attempt are released rather than cached. For example, a listener created at
                // attempt 1 that fires once attempt is 2 sees group != attempt.
                if (isReady(FullScreenVideoAd.this) || timedOut || group != attempt) {
                    recycleAd(activity, platform, fullScreen.getCodeId(), "has load");
                } else {
                    record.setLoaded(true);
                    getAdCache(FullScreenVideoAd.this).append(index, record);
                    dispatchResult(activity, fullListener);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                logEvent("onError", platform, fullScreen.getCodeId(), "msg=" + errorMsg);
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform,
                        3, fullScreen.getCodeId(), errorCode, errorMsg);

                // Reported before the staleness check, so even ignored failures are counted.
                reportRequest(activity, platform, fullScreen.getCodeId());
                if (isReady(FullScreenVideoAd.this) || timedOut || group != attempt) {
                    return;
                }

                record.setLoaded(false);
                record.setErrorCode(errorCode);
                record.setErrorMsg(errorMsg);

                getAdCache(FullScreenVideoAd.this).append(index, record);
                dispatchResult(activity, fullListener);
            }

            @Override
            public void onLoaded() {
                logEvent("onLoaded", platform, fullScreen.getCodeId(), "");
                if (fullListener != null) {
                    fullListener.onLoaded();
                }
            }
        };
    }

    @Override
    public void reset(Activity activity) {
        if (groups != null) {
            groups.clear();
        }

        if (currentAd != null) {
            recycleAd(activity, PlatformCodes.toLocalCode(currentAd.getPlatform()), currentAd.getCodeId(), "reset");
            currentAd = null;
        }

        if (adCache != null) {
            adCache.clear();
        }

        attempt = 1;
        timedOut = false;
        ready = false;
        requestTime = 0;
        cancelTimeout();
    }

    public static AdCallbacks.FullScreenListener getCallbackListener(FullScreenVideoAd ad) {
        return ad.getCallbackListener();
    }

    public static boolean isReady(FullScreenVideoAd ad) {
        return ad.ready;
    }

    /**
     * Returns the live cache as a raw SparseArray so the listeners above can append records to it.
     */
    public static SparseArray getAdCache(FullScreenVideoAd ad) {
        return ad.adCache;
    }
}
