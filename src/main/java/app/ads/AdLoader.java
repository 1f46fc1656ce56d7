/*
 * Base for ad loaders that fetch a per-unit configuration and then hand its groups to a subclass
 * for the SDK requests. loadAd calls reset and then requestAd; requestAd prefers the cached config
 * string and otherwise calls requestConfig, and both paths end in handleConfig, which fills
 * groups, applies settings and calls doRequest. Subclasses settle results through dispatchResult,
 * and scheduleTimeout posts a main-thread task that sets timedOut and forces a dispatch.
 * requestTimes chains timing stages per platform and ad id: each report method reads the previous
 * stage's stamp and records its own.
 */
package app.ads;

import adsdk.api.AdSdk;
import adsdk.api.ResultCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/**
 * 广告加载支持类
 */
public abstract class AdLoader {

    /**
     * 配置key
     */
    public final String configKey = "REQUEST_CONFIG";

    /**
     * reqKey
     */
    public final String requestKey = "REQUEST";
    /**
     * Stage prefixes for requestTimes keys, in the order REQUEST, FILL, READY, SHOW; each report
     * method reads the previous prefix and writes the next.
     */
    public final String fillKey = "FILL";
    public final String readyKey = "READY";
    public final String showKey = "SHOW";

    /**
     * 广告重试
     */
    public int attempt = 1;
    /**
     * 对象引用计数，避免重置资源停止加载
     */
    public int refCount = 0;
    /**
     * 主线程回调
     */
    public Handler handler;
    /**
     * 广告回调
     */
    public AdCallbacks.ErrorListener callback;
    /**
     * 广告位id
     */
    public String adUnitId;
    /**
     * 广告配置组
     */
    public List<AdGroupConfig> groups = new ArrayList<>();
    /**
     * 以节点名+平台+广告id为key，记录各节点的时间
     */
    public Map<String, Long> requestTimes = new ConcurrentHashMap<>();
    /**
     * 广告集数量
     */
    public int adCount = 0;
    /**
     * 是否正在请求广告中
     */
    public boolean loading = false;
    /**
     * 广告是否超时
     */
    public boolean timedOut = false;
    /**
     * 超时任务
     */
    public Runnable timeoutTask;

    /**
     * retain starts refCount at 1, so a single release frees a loader that was never retained
     * again; the handler is bound to the main looper, so timeout tasks run on the main thread.
     */
    public AdLoader() {
        retain();
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract String getPlatformName();

    /**
     * 每种广告类型不同，对应不同的配置id
     */
    public abstract int getType();

    //////////////// 外部相关逻辑操作 /////////////////

    /**
     * 加载广告
     */
    public void loadAd(Activity activity, String adUnitId, AdParams adParams) {
        // adUnitId is overwritten before the loading check, so a call made while a load is running
        // still changes the unit used by later reports and cache lookups.
        this.adUnitId = adUnitId;
        if (this.loading) {
            return;
        }
        // reset runs before requestAd so the subclass clears the previous load's groups, slots and
        // timeout before a new config is handled.
        reset(activity);
        requestAd(activity, adParams);
    }

    /**
     * 设置回调
     */
    public void setCallback(AdCallbacks.ErrorListener callback) {
        this.callback = callback;
    }

    /**
     * 用户手动释放资源判断
     *
     * @return true：对象可销毁
     */
    public boolean release(Activity activity) {
        // Each retain needs one matching release; only the call that brings refCount to 0 resets,
        // drops the callback and returns true. Example: constructor plus one retain gives 2, so
        // the first release returns false and the second true.
        refCount--;
        if (refCount == 0) {
            loading = false;
            reset(activity);
            callback = null;
            return true;
        }
        return false;
    }

    /**
     * 增加广告引用计数
     */
    public void retain() {
        refCount++;
    }

    /**
     * 调试请求广告
     */
    public void reportRequest(Context context, int type, String mid) {
        // Reads the start stamp written under REQUEST; type 3 and mid "a1" give the key
        // "REQUEST3a1".
        String key = requestKey + type + mid;
        if (requestTimes != null && requestTimes.containsKey(key)) {
            Long startTime = requestTimes.get(key);
            long endTime = System.currentTimeMillis();
            long time = (endTime - startTime) / 1000;
        }
    }

    /**
     * 调试统计广告填充数据
     *
     * @param context {@link Context}
     * @param type    类型
     * @param mid     平台唯一id
     * @param price   价格
     */
    public void reportFilled(Context context, int type, String mid, Float price) {
        // The FILL stamp is written only when a REQUEST stamp exists for the same type and mid, so
        // reportReady finds nothing for an ad whose request was never stamped.
        long endTime = System.currentTimeMillis();
        String key = requestKey + type + mid;
        if (requestTimes != null && requestTimes.containsKey(key)) {
            Long startTime = requestTimes.get(key);
            recordTime(fillKey, type, mid, endTime);
            long time = (endTime - startTime) / 1000;
        }
    }

    /**
     * 统计广告准备完成时间
     */
    public void reportReady(Context context, int type, String mid) {
        // Needs the FILL stamp from reportFilled; when found it writes READY for reportShow.
        String key = fillKey + type + mid;
        if (requestTimes != null && requestTimes.containsKey(key)) {
            Long startTime = requestTimes.get(key);
            long endTime = System.currentTimeMillis();
            recordTime(readyKey, type, mid, endTime);
            long time = (endTime - startTime) / 1000;
        }
    }

    /**
     * 调试显示广告
     */
    public void reportShow(Context context, int type, String mid, Float price) {
        // Needs the READY stamp from reportReady, so a show is stamped only after the ad passed
        // through fill and ready.
        String key = readyKey + type + mid;
        if (requestTimes != null && requestTimes.containsKey(key)) {
            Long startTime = requestTimes.get(key);
            long endTime = System.currentTimeMillis();
            recordTime(showKey, type, mid, endTime);
            long time = (endTime - startTime) / 1000;
        }
    }

    /**
     * 上报广告请求配置时间
     *
     * @param adUnitId 广告位
     */
    public void reportConfigTime(Context context, String adUnitId) {
        // requestAd records the start under the type -1 (recordTime adds the type to the key).
        String key = configKey + -1 + adUnitId;
        if (requestTimes != null && requestTimes.containsKey(key)) {
            Long startTime = requestTimes.get(key);
            long endTime = System.currentTimeMillis();
            // Whole seconds, truncated: a 2500 ms config fetch reports 2.
            int time = (int) ((endTime - startTime) / 1000);
            AdReporter.getInstance().reportConfigDuration(context, adUnitId, getType(), time);
        }
    }

    /**
     * 记录广告节点时间
     *
     * @param key  {@link String}
     * @param type 平台
     * @param mid  平台id
     * @param time {@link long}
     */
    public void recordTime(@NonNull String key, @NonNull int type, @NonNull String mid, long time) {
        // The stored value is the current clock reading, not the time argument; the key joins
        // prefix, type and mid as text, so FILL, 5 and "x" give "FILL5x".
        if (requestTimes == null) return;
        requestTimes.put(key + type + mid, System.currentTimeMillis());
    }

    /**
     * 打印事件日志
     *
     * @param event {@link String}
     * @param msg   {@link String}
     */
    public void logEvent(String event, int type, String mid, String msg) {
        Logger.log(getPlatformName() + "-" + event + ":platform=" + type + "-adId=" + mid + "-" + msg);
    }

    /**
     * 释放广告对象
     *
     * @param recycleCode {@link int}
     * @param platformId  {@link String}
     * @param message     {@link String}
     */
    public void recycleAd(Activity context, int recycleCode, String platformId, String message) {
        // recycleCode goes both into the log as the platform value and to the SDK recycle call, so
        // callers pass the platform code here.
        logEvent("recycle", recycleCode, platformId, "-msg=" + message);
        AdReporter.getInstance().reportRecycle(context, attempt, adUnitId, recycleCode, getType(), platformId, message);
        AdSdk.recycle(context, recycleCode, platformId);
    }

    //////////////// 内部逻辑功能 /////////////////

    /**
     * 处理广告集回调过程：
     * 1.根据集合index上的code判断是否是最后一个，如果不是，继续往下处理
     * 2.如果已经存在加载完成的广告（loaded = true），则回收当前map上对应的广告资源
     * 3.code正常、广告集超时任务，正常处理回调
     *
     * @param context  {@link Activity}
     * @param listener {@link AdCallbacks.ErrorListener}
     */
    public abstract void dispatchResult(Activity context, AdCallbacks.ErrorListener listener);

    ////////////////// 超时功能 /////////////////////////

    /**
     * 广告加载超时配置，如果超时dispatchResult回调
     *
     * @param context  {@link Activity}
     * @param listener {@link AdCallbacks.ErrorListener}
     * @param ms       超时时间，毫秒
     */
    public void scheduleTimeout(Activity context, AdCallbacks.ErrorListener listener, long ms) {
        // Only one timeout task is pending at a time; an earlier one is removed before the new one
        // is posted.
        cancelTimeout();
        timeoutTask = new Runnable() {
            public void run() {
                // timedOut is set before dispatchResult so the subclass takes its timeout path and
                // fills every unreported ad with a failure.
                timedOut = true;
                dispatchResult(context, listener);
            }
        };
        handler.postDelayed(timeoutTask, ms);
    }

    /**
     * 取消任务，释放对象
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            // Calling this with no task pending does nothing, so it can be used freely from reset
            // and result handling.
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    //////////////// 个性化接口 /////////////////////

    /**
     * 发送请求
     */
    public abstract void doRequest(Activity context, AdParams adParams);

    /**
     * 获取本地广告配置
     *
     * @param context {@link Context}
     * @return {@link String}
     */
    public abstract String getCacheConfig(Context context);

    /**
     * 存储本地广告配置
     *
     * @param adUnitId 广告位
     */
    public abstract void saveCacheConfig(Activity context, String adUnitId, String config);

    /**
     * 加载本地广告配置
     *
     * @param resultCode 请求码
     * @return {@link AdConfigResponse}
     */
    public AdConfigResponse loadCacheConfig(Context context, int resultCode, String message) {
        // Returns null when no config is cached or its JSON does not parse; resultCode and message
        // play no part in the result.
        AdConfigResponse configResp = null;
        String config = getCacheConfig(context);
        if (TextUtils.isEmpty(config)) return configResp;
        try {
            configResp = new Gson().fromJson(config, AdConfigResponse.class);
            Logger.log(getPlatformName() + "-loadCacheConfig: " + config);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (configResp == null) return configResp;
        return configResp;
    }

    /**
     * 重置广告
     */
    public abstract void reset(Activity activity);

    //////////////// 加载配置逻辑 /////////////////////

    /**
     * 请求广告配置，失败时尝试使用本地缓存配置
     */
    private void requestConfig(Activity activity, AdParams adParams) {
        AdReporter.getInstance().reportConfigRequest(activity, adUnitId);
        AdServices.getInstance().getConfigService().requestConfig(activity, adUnitId, new ResultCallback<AdConfigResponse>() {
            public void onCallback(int resultCode, String message, AdConfigResponse response) {
                // A finished or destroyed activity ends the load with an error and skips both the
                // cache save and the cached fallback.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (callback != null) callback.onError(Integer.MIN_VALUE, "activity is finish");
                    return;
                }
                Logger.log(getPlatformName() + "-requestConfig:resultCode=" + resultCode + "-desc=" + message);
                AdReporter.getInstance().reportConfigResult(activity, adUnitId, resultCode, message);
                // Measures from the config stamp requestAd wrote under type -1.
                reportConfigTime(activity, adUnitId);
                // Only result code 0 with a body counts as success; its JSON is saved so the next
                // requestAd can start from the cache.
                if (resultCode == 0 && response != null) {
                    String cacheConfig = new Gson().toJson(response);
                    saveCacheConfig(activity, adUnitId, cacheConfig);
                    handleConfig(activity, response, adParams);
                } else {
                    // On failure the last cached config is used if it parses; otherwise loading
                    // ends and the callback receives both the result code and message.
                    AdConfigResponse configResp = loadCacheConfig(activity, resultCode, message);
                    if (configResp != null) {
                        handleConfig(activity, configResp, adParams);
                    } else {
                        loading = false;
                        if (callback != null) {
                            String format = "resultCode = %s, resultDesc = %s, and config is null";
                            callback.onError(Integer.MIN_VALUE, String.format(format, resultCode, message));
                        }
                    }
                }
            }
        });
    }

    ////////////////////// 请求逻辑 ///////////////////////////

    /**
     * 请求广告：
     * 1.加载缓存配置，如果缓存配置为空或解析失败，就请求配置
     * 2.缓存配置可用时直接处理配置，并通知配置服务
     */
    public void requestAd(Activity context, AdParams adParams) {
        // loading is set first so loadAd ignores further calls until a terminal path sets it back
        // to false.
        loading = true;
        // Type -1 marks the config stage; reportConfigTime looks up the same key.
        recordTime(configKey, -1, adUnitId, System.currentTimeMillis());
        String config = getCacheConfig(context);
        if (TextUtils.isEmpty(config)) {
            requestConfig(context, adParams);
        } else {
            AdConfigResponse configResp = null;
            try {
                configResp = new Gson().fromJson(config, AdConfigResponse.class);
                Logger.log(getPlatformName() + "-loadCacheConfig: " + config);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // A usable cache is applied at once and the service is then asked to refresh it for
            // later loads; an unparsable cache falls back to a network request.
            if (configResp != null) {
                AdReporter.getInstance().reportCacheConfig(context, adUnitId);
                handleConfig(context, configResp, adParams);
                AdServices.getInstance().getConfigService().refreshConfig(context, adUnitId);
            } else {
                requestConfig(context, adParams);
            }
        }
    }

    /**
     * 配置接口返回值处理：
     * 1.如果配置或组为空，回调给业务层error
     * 2.如果开关是关闭的，回调给业务层error
     * 3.添加配置中的组，如果组的大小为0，回调给业务层error
     * 4.重置attempt，设置参数
     * 5.开始走加载逻辑
     *
     * @param config Nullable AdConfigResponse Instance
     */
    public void handleConfig(Activity context, AdConfigResponse config, AdParams adParams) {
        // Each early return clears loading so a later loadAd can start again.
        if (config == null || config.getGroups() == null || config.getGroups().isEmpty()) {
            loading = false;
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "ad config params is null");
            }
            AdReporter.getInstance().reportConfigError(context, adUnitId, "ad config params is null");
            return;
        }

        Logger.log(getPlatformName() + "-switch=" + config.getSwitch());
        // Only a switch value of exactly 1 lets the load continue; any other value ends it with an
        // error.
        if (config.getSwitch() != 1) {
            loading = false;
            AdReporter.getInstance().reportConfigError(context, adUnitId, "switch is off");
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, "switch is off");
            }
            return;
        }

        //组合添加
        groups.addAll(config.getGroups());

        // groups accumulates across calls; in NativeAdLoader it is emptied by reset, which loadAd
        // runs before each request.
        Logger.log(getPlatformName() + "-groupSize=" + groups.size());
        if (groups.isEmpty()) {
            loading = false;
            if (callback != null) {
                AdReporter.getInstance().reportConfigError(context, adUnitId, "ad config group is empty");
                callback.onError(Integer.MIN_VALUE, "ad config group is empty");
            }
            return;
        }

        AdReporter.getInstance().reportConfigReady(context, adUnitId);
        // attempt restarts at 1 for the first group; the native loader raises it when it moves on
        // to the next group.
        attempt = 1;
        // Config settings are applied to the caller's params before doRequest reads them.
        adParams.applySettings(config.getSettings());
        doRequest(context, adParams);
    }
}
