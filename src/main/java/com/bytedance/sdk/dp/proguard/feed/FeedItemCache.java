/*
 * Keeps at most one prefetched feed item in memory and mirrors it in the preload preference store.
 * The item is stored as Base64-encoded JSON under "data", with an absolute expiry time in
 * milliseconds under "time". The private constructor, reached once through getInstance, restores a
 * stored item whose expiry is still ahead and wipes the store otherwise. fetchItem refills the
 * cache from NativePresenterHub and starts video preloading, while takeItem hands the item out
 * once and empties both memory and storage.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.api.NativeCallback;
import com.bytedance.sdk.dp.proguard.api.NativePresenterHub;
import model.NewsItem;
import com.bytedance.sdk.dp.proguard.interact.FeedItemParser;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.misc.NetworkUtil;
import com.bytedance.sdk.dp.proguard.misc.SpHelper;
import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.session.SpManager;
import com.bytedance.sdk.dp.proguard.adcache.AdCache;

import entity.CommentListResult;

import org.json.JSONObject;

/**
 * Holds one prefetched feed item, persisted in preferences until it expires.
 */
public class FeedItemCache {

    private SpHelper storage;
    private NewsItem cachedItem;
    private long expireTime = 0;
    private boolean requesting = false;
    private static volatile FeedItemCache instance;

    private FeedItemCache() {
        storage = SpManager.getPreloadSp();
        try {
            long sp_time = storage.getLong("time");
            // Only a positive expiry still in the future is restored; an expired or absent
            // timestamp takes the else branch and clears the whole store.
            if (sp_time > 0 && System.currentTimeMillis() < sp_time) {
                String sp_data = storage.getString("data");
                if (!TextUtils.isEmpty(sp_data)) {
                    // Decodes the text written by onSuccess, which Base64-encodes the
                    // default-charset bytes of the item JSON; an empty string or a null parse
                    // leaves the store untouched and restores nothing.
                    JSONObject temp = JsonHelper.parseObject(new String(Base64.decode(sp_data, Base64.DEFAULT)));
                    if (temp != null) {
                        cachedItem = FeedItemParser.parseItem(temp);
                        expireTime = sp_time;
                        com.bytedance.sdk.dp.core.vod.VodPreloader.preload(cachedItem, getCacheDurationMinutes());

                    }
                }
            } else {
                storage.clear();
                expireTime = 0;
            }
        } catch (Throwable e) {
            storage.clear();
            expireTime = 0;
        }
    }

    public static FeedItemCache getInstance() {
        if (instance == null) {
            synchronized (FeedItemCache.class) {
                if (instance == null) {
                    instance = new FeedItemCache();
                }
            }
        }
        return instance;
    }

    public void fetchItem() {
        if (cachedItem != null && expireTime > 0 && System.currentTimeMillis() < expireTime) {//如果缓存中数据没有失效，不重复请求
            return;
        }
        if (requesting)  //如果有一个请求正在进行中，不重复
            return;
        // Set before the request so that a call made while it is pending returns at the previous
        // check.
        requesting = true;
        NativePresenterHub.getInstance().requestPreloadItem(new NativeCallback<CommentListResult>() {

            @Override
            public void onError(int errCode, String errMsg, @Nullable CommentListResult data) {
                // A failure only clears the flag, leaving any held item and the store as they
                // were, so the next fetchItem can retry.
                requesting = false;
            }

            @Override
            public void onSuccess(CommentListResult data) {
                requesting = false;
                if (data != null && data.isSuccess()) {
                    if (data.getFeedList() != null && !data.getFeedList().isEmpty()) {
                        try {
                            // The raw JSON of the first item is what gets persisted, while the
                            // parsed first entry of the feed list is what is held in memory.
                            JSONObject temp = data.getRawItems().optJSONObject(0);
                            if (temp != null) {
                                cachedItem = data.getFeedList().get(0);
                                if (cachedItem != null) {
                                    long cacheMinuntes = AdCache.getInstance().getExpireMinutes();
                                    // Minutes become milliseconds in long arithmetic; for example,
                                    // 30 minutes gives now plus 1,800,000.
                                    expireTime = System.currentTimeMillis() + cacheMinuntes * 60 * 1000;
                                    storage.putString("data", android.util.Base64.encodeToString(temp.toString().getBytes(), Base64.DEFAULT));
                                    storage.putLong("time", expireTime);
                                    com.bytedance.sdk.dp.core.vod.VodPreloader.preload(cachedItem, getCacheDurationMinutes());
                                }

                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the held item only while it is unexpired, and consumes it by clearing memory and
     * storage, so it is neither returned twice nor restored on the next start; returns null
     * otherwise.
     */
    @Nullable
    public NewsItem takeItem() {
        NewsItem item = null;
        if (cachedItem != null && expireTime > 0 && System.currentTimeMillis() < expireTime) {
            item = cachedItem;
            cachedItem = null;
            expireTime = 0;
            storage.clear();
        }
        return item;
    }

    /**
     * Chooses the duration passed to VodPreloader.preload by the value NetworkUtil reports: 1, 3,
     * 4 and 5 select the wifi, 3g, 4g and 5g getters of AdCache, and any other value, such as 0 or
     * 2, falls to the default duration.
     */
    public long getCacheDurationMinutes() {
        long cacheDuration = 0;
        int networkType = NetworkUtil.getNetworkType(AppContext.getContext());
        switch (networkType) {
            case 1:
                cacheDuration = AdCache.getInstance().getWifiCacheDuration();
                break;
            case 3:
                cacheDuration = AdCache.getInstance().get3gCacheDuration();
                break;
            case 4:
                cacheDuration = AdCache.getInstance().get4gCacheDuration();
                break;
            case 5:
                cacheDuration = AdCache.getInstance().get5gCacheDuration();
                break;
            default:
                cacheDuration = AdCache.getInstance().getDefaultCacheDuration();
                break;
        }
        return cacheDuration;
    }
}
