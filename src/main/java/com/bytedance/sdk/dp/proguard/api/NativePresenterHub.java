/*
 * Sends the DP layer's server requests and hands each answer to a callback. The base URL is read
 * from the DP store on every call, so a changed setting applies to the next request. fetchToken
 * parses a LoginResponse with Gson itself. requestNews and requestPreloadItem share listCallback,
 * which turns the body into a CommentListResult through JsonHelper and FeedItemParser. Both list
 * requests send the current access token from TokenManager.
 */
package com.bytedance.sdk.dp.proguard.api;

import com.bytedance.sdk.dp.proguard.presenter.NativeCallback;
import com.bytedance.sdk.dp.proguard.session.SpManager;
import com.google.gson.Gson;

import client.HttpClient;
import entity.CommentListResult;
import handler.StringCallback;
import login.LoginResponse;
import sdk.core.BaseHttpApi;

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

    public static NativePresenterHub getInstance() {
        return instance;
    }

    /** The DP server's base URL, or "" when unset. */
    public static String getServerUrl() {
        // The value is read anew on each call and not cached, so ApiUrls and fetchToken use a new
        // server setting at once.
        return SpManager.getSdkSp().getString(KEY_SERVER_URL, "");
    }

    /** GETs {server}/token; code 1 = no answer, -1 = unreadable answer. */
    public void fetchToken(final NativeCallback<LoginResponse> callback) {
        // The fetch runs through BaseHttpApi.async with a 5000 timeout, and the second lambda
        // receives either the body or the exception e.
        BaseHttpApi.async(() -> BaseHttpApi.fetch(getServerUrl() + "/token", 5000), (body, e) -> {
            LoginResponse result = null;
            try {
                // A Gson parse error is caught just below and is handled the same as getting no
                // result.
                result = e == null ? new Gson().fromJson(body, LoginResponse.class) : null;
            } catch (Exception x) {
                result = null;
            }
            // An answer without token info is not a success: with no exception it goes to the -1
            // branch.
            if (result != null && result.getTokenInfo() != null) {
                callback.onSuccess(result);
            } else if (e != null) {
                callback.onFailure(1, String.valueOf(e.getMessage()), null);
            } else {
                callback.onFailure(-1, "bad response", null);
            }
        });
    }

    /** POSTs {server}/news/feed with category, source and scene; answers the parsed list. */
    public void requestNews(com.bytedance.sdk.dp.proguard.api.NativeCallback<CommentListResult> callback, NewsRequestBuilder request) {
        // The partner value is derived from the category, so the same category always sends the
        // same partner.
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
                // JsonHelper.parse gives an empty object for a body it cannot parse, so
                // FeedItemParser reads default fields and an empty list instead of throwing.
                CommentListResult result = FeedItemParser.parse(JsonHelper.parse(response.body));
                if (result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    // The parsed result goes along with the error, so the callback can still read
                    // its request id and any items.
                    callback.onError(result.getErrorCode(), result.getErrorMessage(), result);
                }
            }
        };
    }
}
