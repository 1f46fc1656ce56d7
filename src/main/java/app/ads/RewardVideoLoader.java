/*
 * Loads reward videos group by group: doRequest hands the head group to requestAds, which starts
 * one SDK load per configured ad; each SDK answer is filed into adSlots by its listener, and
 * dispatchResult then decides whether the round is won, lost or still waiting. attempt, ready,
 * timedOut, adSlots and adCount are shared by these steps and the timeout, and reset returns them
 * to their start values.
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
 * 激励视频广告管理器: requests every ad of the head group at once and keeps the first ready one in
 * config order (a failed group hands over to the next), to show on demand. The video's show,
 * reward and close reach the listener.
 */
public class RewardVideoLoader extends AdLoader {

    /** The ad show() plays: set when a load wins, recycled by reset. */
    public AdModels.RewardVideo currentAd;

    /**
     * Clock time when the current group's loads began; dispatchResult compares it with
     * timeoutMillis, so a round can count as timed out even before the scheduled timeout fires.
     */
    public long requestTime = 0;

    /**
     * Overwritten with each group's own timeout in requestAds; 5000 holds only before the first
     * request.
     */
    public long timeoutMillis = 5000;

    /** Once a winner is kept, later ready ads of the round are recycled. */
    public boolean ready = false;

    /** Results keyed by position in the group's ads list (keys stay sorted). */
    public SparseArray<AdLoadResult<AdModels.RewardVideo>> adSlots = new SparseArray<>();

    @Override
    public String getPlatformName() {
        return "RewardVideo";
    }

    @Override
    public int getType() {
        // Code 4 is the one no other form reports.
        return 4;
    }

    /**
     * True only when an ad has been kept and the SDK also reports it ready for this activity.
     */
    public boolean isAvailable(Activity activity) {
        return currentAd != null && AdSdk.isRewardVideoReady(activity, currentAd);
    }

    public boolean show(Activity activity) {
        return currentAd != null && AdSdk.showRewardVideo(activity, currentAd);
    }

    @Override
    public String getCacheConfig(Context context) {
        // The cached ad config is stored per ad unit in CacheManager's config store;
        // saveCacheConfig writes to the same place, keyed by its own adUnitId argument.
        return CacheManager.getInstance(context).getConfigStore().getAdConfig(adUnitId);
    }

    @Override
    public void saveCacheConfig(Activity context, String adUnitId, String config) {
        CacheManager.getInstance(context).getConfigStore().setAdConfig(adUnitId, config);
    }

    private AdCallbacks.RewardListener getCallbackOrNull() {
        // Only a callback that is a RewardListener hears reward events; any other kind gets none.
        return callback instanceof AdCallbacks.RewardListener ? (AdCallbacks.RewardListener) callback : null;
    }

    @Override
    public void doRequest(Activity activity, AdParams params) {
        // Cleared before each group so the previous group's timeout does not drop the new group's
        // answers; the slots are emptied so old results do not mix in. groups must hold at least
        // one entry here.
        timedOut = false;
        adSlots.clear();
        Logger.log("RewardVideo-requestAd");
        requestAds(activity, groups.get(0), params, createCallback(activity, params));
    }

    /** Wraps the user's callback: while another group is left, a failed one hands over to it. */
    private AdCallbacks.RewardListener createCallback(Activity activity, AdParams params) {
        return new AdCallbacks.RewardListener() {
            @Override
            public void onReady() {
                loading = false;
                if (getCallbackOrNull() != null) getCallbackOrNull().onReady();
            }

            @Override
            public void onAdShow() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onAdShow();
            }

            @Override
            public void onReward() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onReward();
            }

            @Override
            public void onAdClose() {
                if (getCallbackOrNull() != null) getCallbackOrNull().onAdClose();
            }

            @Override
            public void onError(int code, String msg) {
                // With another group left, the head is dropped, attempt goes up and the next group
                // is requested; listeners made for the old group captured the old attempt, so
                // their late answers are ignored. Only the last group's failure reaches the
                // caller.
                if (groups.size() > 1) {
                    groups.remove(0);
                    attempt++;
                    doRequest(activity, params);
                } else {
                    loading = false;
                    if (getCallbackOrNull() != null) getCallbackOrNull().onError(code, msg);
                }
            }
        };
    }

    private void requestAds(Activity activity, AdGroupConfig group, AdParams params,
                            AdCallbacks.RewardListener listener) {
        // A wrong params type fails the group through the same path as a load failure, so it too
        // can move on to the next group.
        if (!(params instanceof RewardParams)) {
            listener.onError(Integer.MIN_VALUE, "RewardParams is invalid");
            return;
        }
        List<AdConfigItem> ads = group.getAds();
        timeoutMillis = group.getTimeout();
        if (ads == null || ads.isEmpty()) {
            listener.onError(Integer.MIN_VALUE, "ads is empty");
            return;
        }
        requestTime = System.currentTimeMillis();
        // adCount includes null or unreadable entries that the loop skips; such a slot never
        // answers, so dispatchResult can only get past it once the timeout marks it failed.
        adCount = ads.size();
        scheduleTimeout(activity, listener, timeoutMillis);
        for (int i = 0; i < ads.size(); i++) {
            AdConfigItem item = ads.get(i);
            if (item == null) continue;
            String content = "";
            AdItem ad = null;
            try {
                // Each entry's data is turned back into JSON and parsed as an AdItem; if that
                // throws, the JSON text is reported as a json error and the entry is skipped.
                content = new Gson().toJson(item.getData());
                ad = new Gson().fromJson(content, AdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportJsonError(activity, adUnitId, "json_error: " + content);
            }
            if (ad == null) continue;

            AdModels.RewardVideo video = AdModels.RewardVideo.create();
            video.setPlatform(PlatformCodes.toPlatformCode(ad.getPlatform()));
            video.setCodeId(ad.getCodeId());
            video.setPrice(ad.getPrice());
            video.setUserId(((RewardParams) params).getUserId());
            logEvent("request", ad.getPlatform(), ad.getCodeId(), "");
            AdReporter.getInstance().reportRequest(activity, attempt, adUnitId, ad.getPlatform(), 4,
                    ad.getCodeId(), !params.isPreload());

            // The result holds the video from the start so dispatchResult can later keep or
            // recycle it; the listener is tied to i, the entry's position in the config list.
            AdLoadResult<AdModels.RewardVideo> result = new AdLoadResult<>();
            result.setAd(video);
            AdSdk.loadRewardVideo(activity, video, createAdListener(activity, i, result, listener));
        }
    }

    /** The SDK listener of the ad at index; a late answer (after a winner or the timeout) is dropped. */
    private AdListeners.RewardVideoListener createAdListener(Activity activity, int index,
            AdLoadResult<AdModels.RewardVideo> result, AdCallbacks.RewardListener listener) {
        final AdModels.RewardVideo video = result.getAd();
        final int platform = PlatformCodes.toLocalCode(video.getPlatform());
        final int group = attempt;
        return new AdListeners.RewardVideoListener() {
            @Override
            public void onLoaded() {
                logEvent("onLoaded", platform, video.getCodeId(), "");
            }

            @Override
            public void onReady() {
                logEvent("onReady", platform, video.getCodeId(), "");
                AdReporter.getInstance().reportReady(activity, attempt, adUnitId, platform, 4,
                        video.getCodeId(), video.getPrice(), false);
                // A ready answer is reported even when dropped; it is dropped and recycled when a
                // winner is already kept, the round timed out, or a newer group is running.
                if (ready || timedOut || group != attempt) {
                    recycleAd(activity, platform, video.getCodeId(), "has load");
                    return;
                }
                result.setLoaded(true);
                // Filing by index rather than arrival order is what lets dispatchResult honour
                // config order.
                adSlots.append(index, result);
                dispatchResult(activity, listener);
            }

            @Override
            public void onAdShow() {
                logEvent("onAdShow", platform, video.getCodeId(), "");
                AdReporter.getInstance().reportShow(activity, attempt, adUnitId, platform, 4,
                        video.getCodeId(), video.getPrice(), false);
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                logEvent("onAdClicked", platform, video.getCodeId(), "");
                AdReporter.getInstance().reportClick(activity, attempt, adUnitId, platform, 4,
                        video.getCodeId(), video.getPrice());
            }

            @Override
            public void onReward() {
                logEvent("onReward", platform, video.getCodeId(), "");
                listener.onReward();
            }

            @Override
            public void onAdClose() {
                logEvent("onAdClose", platform, video.getCodeId(), "");
                listener.onAdClose();
            }

            @Override
            public void onError(int code, String msg) {
                logEvent("onError", platform, video.getCodeId(), "msg=" + msg);
                AdReporter.getInstance().reportError(activity, attempt, adUnitId, platform, 4,
                        video.getCodeId(), code, msg);
                // A failure is reported, then dropped under the same rule as onReady; otherwise
                // its code and message are filed so the group error can carry them.
                if (ready || timedOut || group != attempt) return;
                result.setLoaded(false);
                result.setCode(code);
                result.setMessage(msg);
                adSlots.append(index, result);
                dispatchResult(activity, listener);
            }
        };
    }

    /**
     * Walks the slots in config order and stops at the first that has not answered: the first
     * ready ad wins; the last slot's failure is the group's. Past the timeout, slots that have not
     * answered count as failed.
     */
    @Override
    public void dispatchResult(Activity activity, AdCallbacks.ErrorListener errorListener) {
        AdCallbacks.RewardListener listener = (AdCallbacks.RewardListener) errorListener;
        // Past the timeout, each index below adCount that has not answered gets a timeout result;
        // indexOfKey(i) equals i only when keys 0 to i are all present, since keys are distinct,
        // non-negative and sorted.
        if (timedOut || System.currentTimeMillis() - requestTime >= timeoutMillis) {
            Logger.log(getPlatformName() + "-callback:timeout");
            for (int i = 0; i < adCount; i++) {
                if (adSlots.indexOfKey(i) != i) {
                    AdLoadResult<AdModels.RewardVideo> result = new AdLoadResult<>();
                    result.setCode(Integer.MIN_VALUE);
                    result.setMessage("timeout");
                    adSlots.append(i, result);
                }
            }
        } else if (adSlots.keyAt(0) != 0) {
            // Before the timeout nothing is decided until slot 0 answers. Example: with ads 0 to
            // 2, slot 1 ready first gives keys {1}; keyAt(0) is 1, so it waits.
            return;
        }
        // Walks only the unbroken run of answered slots from 0. Example: slot 0 failed and slot 1
        // ready gives keys {0,1}; index 0 fails but is not last, index 1 wins. If all three fail,
        // the error comes at index 2 with slot 2's code.
        for (int i = 0; i < adSlots.size() && adSlots.keyAt(i) == i; i++) {
            AdLoadResult<AdModels.RewardVideo> result = adSlots.valueAt(i);
            if (result.isLoaded()) {
                cancelTimeout();
                // ready makes later answers of this round be dropped; other loaded ads are
                // recycled, the slots emptied and adCount zeroed before the winner becomes
                // currentAd.
                ready = true;
                for (int j = 0; j < adSlots.size(); j++) {
                    AdLoadResult<AdModels.RewardVideo> other = adSlots.valueAt(j);
                    if (j != i && other.isLoaded() && other.getAd() != null) {
                        recycleAd(activity, PlatformCodes.toLocalCode(other.getAd().getPlatform()),
                                other.getAd().getCodeId(), "has load");
                    }
                }
                adSlots.clear();
                adCount = 0;
                currentAd = result.getAd();
                AdReporter.getInstance().reportLoad(activity, adUnitId,
                        PlatformCodes.toLocalCode(currentAd.getPlatform()), 4, currentAd.getCodeId());
                listener.onReady();
                return;
            }
            // A failed slot ends the group only when it is the last configured one; an earlier
            // failure just lets the walk go on.
            if (i == adCount - 1) {
                cancelTimeout();
                listener.onError(result.getCode(), result.getMessage());
                return;
            }
        }
    }

    @Override
    public void reset(Activity activity) {
        // Any kept ad is recycled so show() has nothing to play until a new load wins; attempt
        // returns to 1 so new listeners are stamped from the start.
        groups.clear();
        if (currentAd != null) {
            recycleAd(activity, PlatformCodes.toLocalCode(currentAd.getPlatform()), currentAd.getCodeId(), "reset");
            currentAd = null;
        }
        adSlots.clear();
        attempt = 1;
        timedOut = false;
        ready = false;
        requestTime = 0;
        cancelTimeout();
    }
}
