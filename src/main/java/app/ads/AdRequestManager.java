/*
 * Loads one placement's ads in two stages. First, requestConfig fetches the config, falls back to
 * a cached copy on failure and caches fresh ones. Then handleConfig checks it and fills groups and
 * adIds, and loadAdGroups sends one AdLoader request per group. Each group's answer, loaded or
 * failed, lowers a shared counter, and at zero dispatchLoaded orders the loaded ads by adIds and
 * hands them to the listener. load runs both stages for page 1 or below and reuses the stored
 * groups for later pages. retain and release count references, and the last release recycles the
 * requested ads and clears state.
 */
package app.ads;

import sdk.core.AdGroupRequest;
import sdk.core.AdLoadCallbacks;
import sdk.core.AdLoader;
import sdk.core.ConfigCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import log.Logger;
import app.ads.AdItem;

public class AdRequestManager {

    public final String tag = AdRequestManager.class.getSimpleName();

    /**
     * 当前被引用的计数
     */
    public int refCount = 0;

    /**
     * 生成的广告组
     */
    public List<AdConfigItem> groups = new ArrayList<>();
    /**
     * Positions into groups, in the order ads are handed out; a position may repeat to take a
     * further ad from the same group. Filled from the config's indexes.
     */
    public List<Integer> adIds = new ArrayList<>();
    /**
     * Request params of the current round only; release recycles each of them, and loadAdGroups
     * empties the list before sending a new round.
     */
    public List<AdGroupRequest.Params> loadedAds = new ArrayList<>();

    /**
     * Receives the final onLoaded or onError; the last release sets it to null, after which
     * results are silently dropped.
     */
    public AdCallbacks.LoadListener listener;
    /**
     * Set by load and read by dispatchLoaded for reporting; the other methods take the id as a
     * parameter instead.
     */
    public String placementId;

    /**
     * The count starts at 1, so the creator holds the first reference and a single release frees
     * everything.
     */
    public AdRequestManager() {
        retain();
    }

    /**
     * 清空配置
     */
    private void clearGroups() {
        if (groups != null) {
            groups.clear();
        }
        if (adIds != null) {
            adIds.clear();
        }
    }

    /**
     * 获取缓存的广告配置
     */
    private AdUnitConfig loadCachedConfig(Context context, String placementId, int resultCode, String desc) {
        // Keyed by placement id, the same key requestConfig writes after every successful fetch.
        String cachedJson = CacheManager.get(context).adConfigs().getConfig(placementId);
        // With no cached copy the listener gets the fetch's own resultCode and desc, so it sees
        // why the fetch failed.
        if (TextUtils.isEmpty(cachedJson)) {
            if (listener != null) {
                listener.onError(resultCode, desc);
            }
            return null;
        }
        // Stays parsing_error when Gson returns null without throwing; a JsonSyntaxException
        // switches it to json_error. Both carry the raw cached JSON.
        String errorTag = "parsing_error: " + cachedJson;
        AdUnitConfig adsEntity = null;
        try {
            adsEntity = new Gson().fromJson(cachedJson, AdUnitConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errorTag = "json_error: " + cachedJson;
        }
        // The listener is told here, so handleConfig, which then gets null, only reports the
        // invalid config and calls no onError itself.
        if (adsEntity == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, errorTag);
            }
            return null;
        }
        return adsEntity;
    }

    /**
     * 回收平台广告
     */
    private void recyclePlatformAd(Activity activity, int platformCode, String platformId) {
        Logger.debug("Element-recycle:platform =" + PlatformCodes.toPlatformId(platformCode));
        // Used for a group whose load failed, releasing that platform's ad unit for the given ad
        // id.
        AdLoader.recycle(activity, platformCode, platformId);
    }

    /**
     * 加载广告组
     */
    private void loadAdGroups(Activity activity, String placementId, float width, float height) {
        // A later page with no stored config, because it was never fetched or release cleared it,
        // ends here.
        if (groups.isEmpty() || adIds.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no ad config");
            }
            return;
        }
        // Requests from an earlier page stop being tracked here; only this round's params are kept
        // for release to recycle.
        if (loadedAds != null) {
            loadedAds.clear();
        }
        List<CountConfig> elements = new ArrayList<>();
        for (AdConfigItem element : groups) {
            CountConfig info = null;
            String json = "";
            // Round-trips the group's config through JSON to read it as a CountConfig; on failure
            // the report carries the JSON text, which stays empty if toJson itself threw.
            try {
                Gson gson = new Gson();
                json = gson.toJson(element.getConfig());
                info = gson.fromJson(json, CountConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportParseError(activity, placementId, "json_error: " + json);
            }
            // An unparsable group keeps its place (null), so positions match the config's indexes.
            if (info != null) info.setPlatform(PlatformCodes.toPlatformCode(element.getPlatform()));
            elements.add(info);
        }

        // Keyed by group position; only groups whose load succeeded get an entry.
        HashMap<Integer, List<AdItem>> loadedMap = new HashMap<>();
        // An array so the anonymous callbacks can lower it; it starts at the number of groups,
        // including those that send no request. Example: three groups with one at count 0 go 3 to
        // 2 at once, and the two callbacks take it to 0 and dispatch once.
        int[] remaining = new int[]{elements.size()}; // 加载中的广告组数量标志

        for (int i = 0; i < elements.size(); i++) {
            final int index = i;
            CountConfig element = elements.get(index);
            AdGroupRequest.Params info = AdGroupRequest.Params.create();
            int count = element == null ? 0 : element.getCount();
            // Each group asks for 1 to 3 ads. For example, 5 requests 3, and 0 or less (or an
            // unparsable group) sends no request for that group but still counts as answered.
            if (count <= 0) {
                // If every group is skipped this dispatches immediately with an empty map, which
                // ends in "no fill".
                if (--remaining[0] == 0) dispatchLoaded(activity, loadedMap);
                continue;
            }
            if (count > 3) {
                count = 3;
            }
            info.setCount(count);
            info.setWidth(width);
            info.setHeight(height);
            info.setPlatform(element.getPlatform());
            info.setAdId(element.getAdId());
            // Recorded before the request goes out, so release can recycle it even while no
            // callback has come back.
            loadedAds.add(info);
            final AdGroupRequest.Params finalGroup = info;
            Logger.debug("Element-request:platform =" + PlatformCodes.toPlatformId(element.getPlatform()));
            AdReporter.getInstance().reportRequest(activity, 0, placementId, PlatformCodes.toPlatformId(element.getPlatform()), 10, element.getAdId(), false);
            // The callback captures index, so each result lands under its group's position
            // whatever order the answers arrive in.
            AdLoader.load(activity, info, new AdLoadCallbacks.GroupListener() {
                @Override
                public void onLoaded(List<AdItem> list) {
                    if (finalGroup == null || loadedMap == null || remaining == null) {
                        return;
                    }
                    Logger.debug("Element-onLoaded:platform =" + PlatformCodes.toPlatformId(finalGroup.getPlatform()));
                    AdReporter.getInstance().reportLoaded(activity, 0, placementId, PlatformCodes.toPlatformId(finalGroup.getPlatform()), 10, finalGroup.getAdId(), finalGroup.getLoadedCount(), !finalGroup.isCached());
                    // 将每个广告组加载的广告放入hashMap中
                    loadedMap.put(index, list);
                    // 所有广告组都返回后，分发广告
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        dispatchLoaded(activity, loadedMap);
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    if (finalGroup == null || loadedMap == null || remaining == null) {
                        return;
                    }
                    Logger.debug("Element-onError:platform =" + PlatformCodes.toPlatformId(finalGroup.getPlatform()) + "-msg=" + msg);
                    // A failed group gets no map entry, so its positions in adIds are simply
                    // skipped at dispatch.
                    AdReporter.getInstance().reportLoadError(activity, 0, placementId, PlatformCodes.toPlatformId(finalGroup.getPlatform()), 10, finalGroup.getAdId(), code, msg);
                    // 将失败的ADUnit回收
                    recyclePlatformAd(activity, finalGroup.getPlatform(), finalGroup.getAdId());
                    // 剩余数量减一
                    remaining[0]--;
                    if (remaining[0] == 0) {
                        dispatchLoaded(activity, loadedMap);
                    }
                }
            });
        }
    }

    /**
     * 校验配置后加载广告组
     */
    private void handleConfig(Activity activity, String placementId, AdUnitConfig adsEntity, float width, float height) {
        if (adsEntity == null) {
            AdReporter.getInstance().reportConfigInvalid(activity, placementId, "ad config params is null");
            return;
        }
        Logger.debug("Element-switch=" + adsEntity.getUnitSwitch());
        // Only a switch value of exactly 1 lets loading go on; 0 or any other value stops with
        // "switch is off".
        if (adsEntity.getUnitSwitch() != 1) {
            AdReporter.getInstance().reportConfigInvalid(activity, placementId, "switch is off");
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "switch is off");
            }
            return;
        }
        // Both the ad groups and the indexes must be present and non-empty before anything is
        // stored.
        if (adsEntity.getAds() == null || adsEntity.getIndexes() == null || adsEntity.getAds().isEmpty() || adsEntity.getIndexes().isEmpty()) {
            AdReporter.getInstance().reportConfigInvalid(activity, placementId, "ads is empty");
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "ads is empty");
            }
            return;
        }
        // Appended rather than replaced; requestConfig clears both lists before fetching, so a
        // page-1 load starts fresh.
        groups.addAll(adsEntity.getAds());
        adIds.addAll(adsEntity.getIndexes());
        if (groups.isEmpty()) {
            if (listener != null) {
                AdReporter.getInstance().reportConfigInvalid(activity, placementId, "ad config group is empty");
                listener.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
            return;
        }
        AdReporter.getInstance().reportConfigValid(activity, placementId);
        loadAdGroups(activity, placementId, width, height);
    }

    private void requestConfig(Activity activity, String placementId, float width, float height) {
        clearGroups();
        Logger.debug("Element-requestConfig");
        AdReporter.getInstance().reportConfigRequest(activity, placementId);
        AdServices.getInstance().getConfigService().requestAdConfig(activity, placementId, new ConfigCallback<AdUnitConfig>() {
            @Override
            public void onCallback(int resultCode, String desc, AdUnitConfig adsEntity) {
                // A finishing or destroyed activity gets only "activity is finish"; nothing is
                // reported, cached or loaded then.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Logger.debug("Element-requestConfig:resultCode=" + resultCode + "-desc=" + desc);
                    AdReporter.getInstance().reportConfigResult(activity, placementId, resultCode, desc);

                    // A non-zero code or missing entity falls back to the cached config, which may
                    // be null after loadCachedConfig has already told the listener.
                    if (resultCode != 0 || adsEntity == null) {
                        // 获取缓存
                        adsEntity = loadCachedConfig(activity, placementId, resultCode, desc);
                    } else {

                        // A successful fetch overwrites the cached copy, as JSON, under the
                        // placement id.
                        String jsonString = new Gson().toJson(adsEntity);
                        CacheManager.get(activity).adConfigs().putConfig(placementId, jsonString);
                    }
                    handleConfig(activity, placementId, adsEntity, width, height);

                } else {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "activity is finish");
                    }
                }
            }
        });
    }
    /**
     * 分发广告
     */
    private void dispatchLoaded(Context context, HashMap<Integer, List<AdItem>> loadedMap) {
        // Empty when every group failed or sent no request.
        if (loadedMap == null || loadedMap.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no fill");
            }
            return;
        }
        if (adIds == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "destroy");
            }
            return;
        }
        // Walks adIds in order, taking the next unused ad from each listed group. Example: adIds
        // [0,1,0], group 0 loaded two ads and group 1 one, gives [group 0's first, group 1's
        // first, group 0's second]. A group that failed or ran out leaves its slot out rather than
        // adding null.
        List<AdItem> items = new ArrayList<>();
        for (int i = 0; i < adIds.size(); i++) {
            List<AdItem> items1 = loadedMap.get(adIds.get(i));
            if (items1 != null && !items1.isEmpty()) {
                items.add(items1.get(0));
                // Removing the taken ad from the map's list is what makes a repeated position
                // receive the group's next ad.
                items1.remove(0);
            }
        }
        AdReporter.getInstance().reportDispatched(context, placementId);
        if (listener != null) {
            listener.onLoaded(items);
        }
    }

    public void retain() {
        refCount++;
    }

    /**
     * Returns true only for the call that brings the count to zero; later calls take it below zero
     * and return false.
     */
    public boolean release(Context context) {
        refCount--;
        if (refCount == 0) {
            listener = null;
            if (loadedAds != null) {
                for (AdGroupRequest.Params loadedAd : loadedAds) {
                    // Recycles every ad requested in the latest round, whether it loaded or not.
                    AdLoader.recycle(context, loadedAd.getPlatform(), loadedAd.getAdId());
                }
                loadedAds.clear();
            }
            clearGroups();
            return true;
        }
        return false;
    }


    public void load(Activity activity, String placementId, int page, float width, float height) {
        this.placementId = placementId;
        Logger.debug("Element-requestConfig-page=" + page);
        // Page 1 or below fetches the config again; a higher page requests the same stored groups
        // again with the new size.
        if (page <= 1) {//刷新或者第一次
            requestConfig(activity, placementId, width, height);
        } else {//加载更多
            loadAdGroups(activity, placementId, width, height);
        }
    }

    public void setListener(AdCallbacks.LoadListener listener) {
        this.listener = listener;
    }
}
