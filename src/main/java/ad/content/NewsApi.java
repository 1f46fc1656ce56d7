/*
 * HTTP client for the news service, built on BaseHttpApi, with its base URL read from the cache
 * prefs. fetchConfig POSTs the union id as JSON to /config/news and parses a NewsConfig with Gson.
 * On a "No address associated with hostname" failure it retries once against a fixed fallback host
 * by reusing the same callback object. fetchItems POSTs an id list to /bd/getItem and parses a
 * NewsItem. Both report -991002 when the response cannot be parsed, with the raw response in the
 * message.
 */
package ad.content;

import sdk.core.BaseHttpApi;
import sdk.core.DataCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.List;

/**
 * 智能资讯相关接口
 */
public class NewsApi extends BaseHttpApi {

    /**
     * 获取基础服务器地址
     */
    public String getBaseUrl(Context context) {
        return  ContentPrefs.getInstance(context).getCachePrefs().getServerUrl();
    }

    /**
     * 获取配置信息
     * @param context 上下文
     * @param unionId 安全ID
     * @param callback 回调接口
     */
    public void fetchConfig(final Context context, String unionId, final DataCallback<NewsConfig> callback) {
        final String baseUrl = getBaseUrl(context);
        String configUrl = baseUrl + "/config/news";

        // An empty unionId yields a null request body, which is still passed to post.
        String requestJson = RequestJsonUtils.buildItemRequest(unionId);

        post(context, configUrl, requestJson, new DataCallback<String>() {
            // The flag lives on this callback instance, and the retry below passes this same
            // instance. A second DNS failure therefore falls through to the final branch and is
            // reported.
            public boolean firstTry = false;

            @Override
            public void onCallback(int code, String message, String response) {
                // A null message becomes empty so that the contains check below cannot throw.
                String msg = message == null ? "" : message;

                // 检查是否需要降级到备用IP
                if (code == 0 && !TextUtils.isEmpty(response)) {
                    // This default text covers Gson returning null without throwing, for example
                    // for a body of "null". An exception replaces it with the json_error text
                    // instead.
                    String parsingError = "parsing_error: " + response;
                    NewsConfig newsConfig = null;

                    try {
                        Gson gson = new Gson();
                        newsConfig = gson.fromJson(response, NewsConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsingError = "json_error: " + response;
                    }

                    if (newsConfig == null) {
                        // callback is not null-checked in fetchConfig, so callers must supply one.
                        callback.onCallback(-991002, parsingError, null);
                    } else {
                        callback.onCallback(code, msg, newsConfig);
                    }
                } else if (msg.contains("No address associated with hostname") && !firstTry) {
                    // With a null context, neither the retry nor the callback happens, and the
                    // caller is never answered.
                    if (context != null) {
                        firstTry = true;
                        String fallbackUrl = getFallbackBaseUrl() + "/config/news";
                        post(context, fallbackUrl, requestJson, this);
                    }
                } else {
                    callback.onCallback(code, msg, null);
                }
            }
        });
    }

    /**
     * 获取备用服务器地址
     */
    public String getFallbackBaseUrl() {
        return "https://203.0.113.10";
    }




    /**
     * 根据给定的标识ID列表获取数据项。
     * 此方法通过一个POST请求来实现，它被设计为异步操作，并通过回调机制来处理结果。
     *
     * @param context 上下文对象，用于网络请求。
     * @param ids 需要获取数据的标识ID列表。
     * @param callback 结果回调接口，用于处理POST请求的结果。
     */
    public void fetchItems(Context context, List<String> ids, final DataCallback<NewsItem> callback) {

        String itemUrl = getBaseUrl(context) + "/bd/getItem";

        // A null or empty id list gives a null request body.
        String requestJson = RequestJsonUtils.buildListRequest(ids);
        post(context, itemUrl, requestJson, new DataCallback<String>() {
            @Override
            public void onCallback(int code, String message, String response) {
                // Unlike fetchConfig, a null callback here simply discards the result.
                if (callback == null) return;

                if (code == 0 && !TextUtils.isEmpty(response)) {
                    // 解析JSON
                    String jsonString;
                    jsonString = "parsing_error: " + response;
                    NewsItem newsItem = null;

                    try {
                        Gson gson = new Gson();
                        newsItem = gson.fromJson(response, NewsItem.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        jsonString = "json_error: " + response;
                    }

                    if (newsItem == null) {
                        callback.onCallback(-991002, jsonString, null);
                    } else {
                        // On success the code is always 0 and the message is passed through
                        // unchanged, even if it is null.
                        callback.onCallback(0, message, newsItem);
                    }
                } else {
                    callback.onCallback(code, message, null);
                }
            }
        });
    }

    @NonNull
    @Override
    public String defaultConnectionURL() {
        return null;
    }
}
