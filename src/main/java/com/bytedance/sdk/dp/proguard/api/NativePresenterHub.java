package com.bytedance.sdk.dp.proguard.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.presenter.NativeCallback;
import com.bytedance.sdk.dp.proguard.session.SpManager;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import client.HttpClient;
import entity.CommentListResult;
import handler.StringCallback;
import login.LoginResponse;

import com.bytedance.sdk.dp.proguard.interact.FeedItemParser;
import com.bytedance.sdk.dp.proguard.interact.NewsRequestBuilder;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.misc.PartnerUtils;
import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.session.TokenManager;

/**
 * The DP layer's requests to its server. The server is the setting {@code server_url} in the
 * DP store ({@link SpManager#getSdkSp()}); answers come on the main looper.
 */
public class NativePresenterHub {

    public static final String KEY_SERVER_URL = "server_url";

    private static final NativePresenterHub instance = new NativePresenterHub();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NativePresenterHub getInstance() {
        return instance;
    }

    /** The DP server's base URL, or "" when unset. */
    public static String getServerUrl() {
        return SpManager.getSdkSp().getString(KEY_SERVER_URL, "");
    }

    /** GETs {server}/token; code 1 = no answer, -1 = unreadable answer. */
    public void fetchToken(final NativeCallback<LoginResponse> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = 1;
                String msg = "network error";
                LoginResponse result = null;
                try {
                    String body = get(getServerUrl() + "/token");
                    try {
                        result = new Gson().fromJson(body, LoginResponse.class);
                    } catch (Exception e) {
                        result = null;
                    }
                    if (result == null || result.getTokenInfo() == null) {
                        code = -1;
                        msg = "bad response";
                        result = null;
                    }
                } catch (Exception e) {
                    msg = String.valueOf(e.getMessage());
                }
                final LoginResponse r = result;
                final int c = code;
                final String m = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (r != null) {
                            callback.onSuccess(r);
                        } else {
                            callback.onFailure(c, m, null);
                        }
                    }
                });
            }
        }).start();
    }

    static String get(String url) throws Exception {
        if (url == null || !url.startsWith("http")) {
            throw new java.io.IOException("no server: " + url);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            if (conn.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** POSTs {server}/news/feed with category, source and scene; answers the parsed list. */
    public void requestNews(com.bytedance.sdk.dp.proguard.api.NativeCallback<CommentListResult> callback, NewsRequestBuilder request) {
        HttpClient.post().url(ApiUrls.getNewsUrl())
                .param("category", request.category)
                .param("source", request.source)
                .param("scene", request.scene)
                .param("partner", PartnerUtils.getPartner(request.category))
                .param("access_token", TokenManager.getInstance().getToken())
                .enqueue(listCallback(callback));
    }

    /** POSTs {server}/feed/preload; answers the parsed list, whose first item is the one to keep. */
    public void requestPreloadItem(com.bytedance.sdk.dp.proguard.api.NativeCallback<CommentListResult> callback) {
        HttpClient.post().url(ApiUrls.getPreloadUrl())
                .param("access_token", TokenManager.getInstance().getToken())
                .enqueue(listCallback(callback));
    }

    private static StringCallback listCallback(final com.bytedance.sdk.dp.proguard.api.NativeCallback<CommentListResult> callback) {
        return new StringCallback() {
            @Override
            public void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable throwable) {
                callback.onError(errorCode, errorMsg, null);
            }

            @Override
            public void onResponse(HttpRequest request, HttpResponse<String> response) {
                CommentListResult result = FeedItemParser.parse(JsonHelper.parse(response.body));
                if (result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result.getErrorCode(), result.getErrorMessage(), result);
                }
            }
        };
    }
}
