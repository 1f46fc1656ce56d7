/*
 * Loads native ads for a unit as a waterfall over the config groups. doRequest takes the head
 * group and requestAds starts one SDK load per entry under one group timeout; each entry's
 * listener stores its result in adSlots at the entry's index and calls dispatchResult.
 * dispatchResults picks the lowest-index loaded ad once every earlier index has reported, recycles
 * other loaded ones and reports to the wrapper from createCallback. When a group fails, that
 * wrapper drops it, raises attempt and requests the next group; only the last group's failure
 * reaches the user callback.
 */
package app.ads;

import adsdk.api.AdListeners;
import adsdk.api.AdRequests;
import adsdk.api.AdSdk;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import logging.Logger;

public class NativeAdLoader extends AdLoader {

    /**
     * Results of the current group keyed by entry index; a callback for a later index waits until
     * all lower indices are present.
     */
    public SparseArray<ViewAdResult> adSlots;
    /**
     * The chosen ad, kept so reset can recycle it.
     */
    public AdRequests.NativeRequest nativeAd;
    /**
     * Start of the current group's loads, used by dispatchResult to detect expiry even before the
     * timeout task runs.
     */
    public long requestTime = 0;
    public long timeoutMillis = 5000;
    /**
     * Set once an ad is chosen; any later success in the group is recycled instead of stored.
     */
    public boolean loaded = false;

    public NativeAdLoader() {
        super();
        adSlots = new SparseArray<>();
    }

    @Override
    public String getPlatformName() {
        return "Native";
    }

    @Override
    public int getType() {
        // Matches the literal 2 passed as the type in the reporter calls below.
        return 2;
    }

    @Override
    public String getCacheConfig(Context context) {
        return CacheManager.getInstance(context).getConfigStore().getAdConfig(adUnitId);
    }

    @Override
    public void saveCacheConfig(Activity context, String adUnitId, String config) {
        CacheManager.getInstance(context).getConfigStore().saveNativeConfig(adUnitId, config);
    }

    /**
     * 按广告组配置逐个请求原生广告
     */
    private void requestAds(Activity context, AdGroupConfig group, AdParams adParams, AdCallbacks.AdListener listener) {
        // Params that are not SizeParams end the group at once with an error, which the
        // createCallback wrapper treats as a group failure.
        SizeParams nativeParams = toNativeParams(adParams);
        if (nativeParams == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "NativeParams is invalid");
            }
            return;
        }

        List<AdConfigItem> ads = group.getAds();
        // The timeout is taken before the empty check, so it changes even for a group with no ads.
        timeoutMillis = group.getTimeout();
        if (ads == null || ads.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }

        requestTime = System.currentTimeMillis();
        // adCount includes entries skipped below for a null item or bad params; such an index
        // never reports and is filled only by the timeout path of dispatchResult.
        adCount = ads.size();
        scheduleTimeout(context, listener, timeoutMillis);
        for (int index = 0; index < ads.size(); index++) {
            AdConfigItem cfgItem = ads.get(index);
            if (cfgItem == null) continue;
            String json = "";
            NativeAdItem item = null;
            try {
                // Entry params become a NativeAdItem through a JSON round trip; on failure the
                // JSON is reported and the entry skipped.
                json = new Gson().toJson(cfgItem.getParams());
                item = new Gson().fromJson(json, NativeAdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportParseError(context, adUnitId, "json_error: " + json);
            }
            if (item == null) continue;
            item.setExtra(cfgItem.getExtra());

            AdRequests.NativeRequest nativeAd = AdRequests.NativeRequest.create();
            nativeAd.setPlatform(PlatformCodes.toSdk(item.getPlatform()));
            nativeAd.setAdId(item.getAdId());
            nativeAd.setWidth(nativeParams.getWidth());
            nativeAd.setHeight(nativeParams.getHeight());
            nativeAd.setOption(item.getOption());
            boolean isGlobal = nativeParams.isGlobal();
            nativeAd.setGlobal(isGlobal);

            logEvent("request", item.getPlatform(), item.getAdId(), "");
            AdReporter.getInstance().reportAdRequest(context, attempt, adUnitId, item.getPlatform(), 2, item.getAdId(), !isGlobal);

            ViewAdResult sAd = new ViewAdResult();
            sAd.setAd(nativeAd);
            // Stamps the request stage for this platform and ad id; reportFilled and reportRequest
            // measure from it.
            recordTime(requestKey, item.getPlatform(), nativeAd.getAdId(), System.currentTimeMillis());
            AdSdk.loadNative(context, nativeAd, createNativeListener(context, index, sAd, listener));
        }
    }

    /**
     * native广告回调：
     */
    private AdListeners.NativeListener createNativeListener(Activity context, int index,
                                                        ViewAdResult sAd, AdCallbacks.AdListener listener) {
        final AdRequests.NativeRequest nativeAd = sAd.getAd();
        // group captures the attempt this load belongs to, so callbacks from an earlier group can
        // be told apart after a retry.
        final int platformCode = PlatformCodes.fromSdk(nativeAd.getPlatform());
        final int group = attempt;
        return new AdListeners.NativeListener() {
            public void onLoaded(View view) {
                // A null view counts as this index's failure, so the group's other ads still load.
                if (view == null) {
                    onError(Integer.MIN_VALUE, "nativeView is empty");
                    return;
                } else {
                    logEvent("onLoaded", platformCode, nativeAd.getAdId(), "");
                    AdReporter.getInstance().reportAdLoaded(context, attempt, adUnitId, platformCode, 2,
                            nativeAd.getAdId(), nativeAd.getPrice(), !nativeAd.isGlobal());

                    reportFilled(context, platformCode, nativeAd.getAdId(), nativeAd.getPrice());
                }

                // 如果当前对象加载完毕，需要释放
                if (loaded || timedOut || group != attempt) {
                    // A late success from a finished, timed-out or superseded group is recycled
                    // rather than kept.
                    recycleAd(context, platformCode, nativeAd.getAdId(), "has load");
                    return;
                }

                //添加缓存
                sAd.setLoaded(true);
                sAd.setView(view);
                // Stored at the entry's index, so priority follows config order, not arrival
                // order.
                adSlots.append(index, sAd);
                dispatchResult(context, listener);
            }

            public void onAdShow() {
                logEvent("onAdShow", platformCode, nativeAd.getAdId(), "");
                AdReporter.getInstance().reportAdShow(context, attempt, adUnitId, platformCode, 2,
                        nativeAd.getAdId(), nativeAd.getPrice(), !nativeAd.isGlobal());

                reportShow(context, platformCode, nativeAd.getAdId(), nativeAd.getPrice());
                if (listener != null) listener.onAdShow();
            }

            public void onClick() {
                logEvent("onClick", platformCode, nativeAd.getAdId(), "");
                AdReporter.getInstance().reportAdClick(context, attempt, adUnitId, platformCode,
                        2, nativeAd.getAdId(), nativeAd.getPrice());
                if (listener != null) listener.onClick();
            }

            public void onClosed() {
                logEvent("onClosed", platformCode, nativeAd.getAdId(), "");
                if (listener != null) listener.onClosed();
            }

            public void onError(int code, String message) {
                logEvent("onError", platformCode, nativeAd.getAdId(), "msg=" + message);
                AdReporter.getInstance().reportAdError(context, attempt, adUnitId, platformCode, 2,
                        nativeAd.getAdId(), code, message);

                reportRequest(context, platformCode, nativeAd.getAdId());
                // Errors from a finished, timed-out or superseded group are only logged and
                // reported.
                if (loaded || timedOut || group != attempt) return;

                //添加缓存
                sAd.setLoaded(false);
                sAd.setCode(code);
                sAd.setMessage(message);
                // A failure is stored too, so later indices are not blocked waiting for this one.
                adSlots.append(index, sAd);
                dispatchResult(context, listener);
            }
        };
    }

    @Override
    public void dispatchResult(Activity context, AdCallbacks.ErrorListener errorListener) {
        // The cast holds because requestAds passes the AdListener from createCallback as the
        // timeout listener.
        AdCallbacks.AdListener listener = (AdCallbacks.AdListener) errorListener;
        // The pending timeout is cancelled only once the group resolves in dispatchResults.
        long currentTime = System.currentTimeMillis();
        // The clock check catches an expired group even when the timeout task has not yet run.
        // Example: requestTime 1000 and timeoutMillis 5000, so a callback at 6200 takes this path.
        if (timedOut || currentTime - requestTime >= timeoutMillis) {
            Logger.log(getPlatformName() + "-callback:timeout");
            //检测超时情况
            for (int index = 0; index < adCount; index++) {
                // indexOfKey gives the key's position or a negative number when absent; an index
                // whose position differs gets a timeout result so the walk in dispatchResults can
                // reach adCount - 1.
                int keyIndex = adSlots.indexOfKey(index);
                //如果index没有广告回调，添加超时为结果
                if (keyIndex != index) {
                    ViewAdResult sAd = new ViewAdResult();
                    sAd.setLoaded(false);
                    sAd.setCode(Integer.MIN_VALUE);
                    sAd.setMessage("timeout");
                    adSlots.append(index, sAd);
                }
            }
            dispatchResults(context, listener);
        } else {
            //第一条广告没有加载
            int keyAt = adSlots.keyAt(0);
            // Before the timeout nothing is decided until index 0, the top-priority entry, has
            // reported.
            if (keyAt != 0) return;
            Logger.log(getPlatformName() + "-callback:normal");
            dispatchResults(context, listener);
        }
    }

    /**
     * 按索引顺序处理已回调的广告结果
     */
    private void dispatchResults(Activity context, AdCallbacks.AdListener listener) {
        Logger.log(getPlatformName() + "-callback:" + adSlots.toString());
        for (int index = 0; index < adSlots.size(); index++) {
            int keyAt = adSlots.keyAt(index);
            //如果没有从0开始连续的回调广告id，停止处理
            if (keyAt != index) return;
            ViewAdResult sAd = adSlots.valueAt(index);
            AdRequests.NativeRequest nativeAd = sAd.getAd();
            // 处理ads中的回调
            if (nativeAd == null) {
                //获取到最后一条广告的回调，最后一条，并且没有加载完成
                if (index == adCount - 1) {
                    // A result with no request attached at the last index ends the group with its
                    // stored code and message.
                    cancelTimeout();
                    if (listener != null) listener.onError(sAd.getCode(), sAd.getMessage());
                    break;
                } else {
                    continue;
                }
            }

            int platformCode = PlatformCodes.fromSdk(nativeAd.getPlatform());
            // 如果当前对象加载完毕，需要释放
            if (loaded) {
                // Once an ad has been chosen, any entry still present is recycled instead of
                // delivered.
                recycleAd(context, platformCode, nativeAd.getAdId(), "has load");
                continue;
            }

            // 如果是正常的 则直播选取该广告回调
            if (sAd.isLoaded()) {
                // The first loaded entry in index order wins; loaded entries after it are recycled
                // and the slots emptied, so later dispatches find nothing to pick.
                loaded = true;
                for (int j = index + 1; j < adSlots.size(); j++) {
                    AdRequests.NativeRequest other = adSlots.valueAt(j).getAd();
                    if (adSlots.valueAt(j).isLoaded() && other != null) {
                        recycleAd(context, PlatformCodes.fromSdk(other.getPlatform()), other.getAdId(), "has load");
                    }
                }
                adSlots.clear();
                adCount = 0;
                // The timeout is cancelled only here or on final failure, so it keeps running
                // while earlier indices are pending.
                cancelTimeout();
                // Stamps the ready stage that reportShow later measures from.
                reportReady(context, platformCode, nativeAd.getAdId());
                this.nativeAd = nativeAd;
                AdReporter.getInstance().reportAdSelected(context, this.adUnitId, platformCode, 2,
                        this.nativeAd.getAdId());
                if (listener != null) {
                    listener.onLoaded(sAd.getView());
                }
                break;
            } else if (index == adCount - 1) {
                //获取到最后一条广告的回调，最后一条，并且没有加载完成
                cancelTimeout();
                // A failure at the last index with nothing loaded before it ends the group.
                if (listener != null) listener.onError(sAd.getCode(), sAd.getMessage());
                break;
            }
        }
    }

    /**
     * 当前回调为原生广告回调时返回，否则返回null
     */
    private AdCallbacks.AdListener getCallbackOrNull() {
        // The user callback is read on each event, so setCallback or release between events
        // changes or silences delivery.
        if (callback != null && callback instanceof AdCallbacks.AdListener) {
            return ((AdCallbacks.AdListener) callback);
        } else {
            return null;
        }
    }

    private SizeParams toNativeParams(AdParams adParams) {
        return (adParams != null && adParams instanceof SizeParams)
                ? ((SizeParams) adParams) : null;
    }

    @Override
    public void doRequest(Activity context, AdParams adParams) {
        // Clearing timedOut and adSlots first keeps the previous group's results out of the new
        // one.
        timedOut = false;
        adSlots.clear();
        // The head of groups is the current group, because onError in createCallback removes a
        // failed head before calling doRequest again.
        AdGroupConfig group = groups.get(0);
        Logger.log("Native-requestAd");
        requestAds(context, group, adParams, createCallback(context, adParams));
    }

    private AdCallbacks.AdListener createCallback(Activity context, AdParams adParams) {
        return new AdCallbacks.AdListener() {

            @Override
            public void onAdShow() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onAdShow();
            }

            @Override
            public void onClick() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onClick();
            }

            @Override
            public void onClosed() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onClosed();
            }

            @Override
            public void onError(int resultCode, String message) {
                // Example with three groups: a failure of the first removes it, attempt becomes 2
                // and the second group loads; only when one group is left does the error reach the
                // user.
                if (groups.size() > 1) {
                    groups.remove(0);
                    attempt++;
                    doRequest(context, adParams);
                } else {
                    loading = false;
                    if (getCallbackOrNull() != null)
                        getCallbackOrNull().onError(resultCode, message);
                }
            }

            @Override
            public void onLoaded(final View view) {
                // loading is cleared before the user callback, so a new load can be started from
                // inside onLoaded.
                loading = false;
                if (getCallbackOrNull() != null) getCallbackOrNull().onLoaded(view);
            }
        };
    }

    @Override
    public void reset(Activity activity) {
        // Clears groups, recycles the chosen ad and cancels the timeout so the next load starts at
        // attempt 1 with nothing pending.
        if (groups != null) {
            groups.clear();
        }
        if (nativeAd != null) {
            int platformCode = PlatformCodes.fromSdk(nativeAd.getPlatform());
            recycleAd(activity, platformCode, nativeAd.getAdId(), "reset");
            nativeAd = null;
        }
        if (adSlots != null) {
            adSlots.clear();
        }
        attempt = 1;
        timedOut = false;
        loaded = false;
        requestTime = 0;
        cancelTimeout();
    }
}
