/*
 * Fetches one page of comments for an item and reports the outcome through a NativeCallback.
 * requestCommentList fills the endpoint URL with the item id and cursor. It adds the signed device
 * and session fields from buildCommentListParams plus a few request-specific fields, then enqueues
 * an asynchronous form POST. The reply body is parsed to JSON, turned into a CommentListResult,
 * and passed to onSuccess or onError according to isSuccess. Transport failures and exceptions
 * also end in onError, and each path checks the callback for null, so a null callback is allowed.
 */
package com.bytedance.sdk.dp.proguard.interact;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.misc.CipherUtils;
import com.bytedance.sdk.dp.proguard.misc.CommonUtils;
import com.bytedance.sdk.dp.proguard.misc.DisplayUtils;
import com.bytedance.sdk.dp.proguard.misc.JsonConverter;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.misc.NetworkUtil;
import com.bytedance.sdk.dp.proguard.misc.PartnerUtils;
import com.bytedance.sdk.dp.proguard.api.ApiUrls;
import com.bytedance.sdk.dp.proguard.api.ErrorMessages;
import com.bytedance.sdk.dp.proguard.api.NativeCallback;
import com.bytedance.sdk.dp.proguard.session.ApiConfig;
import com.bytedance.sdk.dp.proguard.session.AppContext;
import com.bytedance.sdk.dp.proguard.session.ServerTime;
import com.bytedance.sdk.dp.proguard.session.TokenManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import client.HttpClient;
import handler.StringCallback;
import vod.VodInfo;

public class CommentListApi {
    /**
     * Draws a fresh nonce and timestamp on each call and signs them, so build the map once per
     * request rather than caching and reusing it.
     */
    private static Map<String, String> buildCommentListParams(String category) {
        Map<String, String> params = new HashMap<>();
        String deviceId = JsonConverter.getDeviceId();
        String nonce = CipherUtils.createNonce();
        // Server time in milliseconds is cut to whole seconds, e.g. 1700000000123 becomes
        // "1700000000". The same string is signed and sent, so the two always agree.
        String timestamp = String.valueOf(ServerTime.getInstance().getServerTimeMillis() / 1000L);
        // The signature is computed from the nonce and timestamp that are put into the map below.
        // Changing either value after this line would leave them out of step with the signature.
        String signature = CipherUtils.sign(nonce, ApiConfig.signKey, timestamp);
        String sessionId = TokenManager.getInstance().getToken();
        params.put("sdk_version", "2.7.1.0");
        params.put("vod_version", VodInfo.getVersion());
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerUtils.getPartner(category));
        params.put("access_token", sessionId);
        params.put("dt", JsonConverter.getDeviceModel());
        // Appending "" turns the numeric API level into a string, e.g. 33 becomes "33".
        params.put("os_api", Build.VERSION.SDK_INT + "");
        params.put("ac", NetworkUtil.getAccessType(AppContext.getContext()));
        params.put("uuid", deviceId);
        params.put("openudid", JsonConverter.getOpenUdid());
        params.put("imsi", JsonConverter.getImsi());
        params.put("type", JsonConverter.getDeviceType(AppContext.getContext()) + "");
        params.put("os", "Android");
        params.put("os_version", JsonConverter.getOsVersion());
        params.put("device_brand", JsonConverter.getDeviceBrand());
        params.put("clientVersion", CommonUtils.getVersionName());
        // Width and height are joined with an asterisk in the default locale, e.g. 1080 and 2340
        // give "1080*2340".
        params.put("resolution", String.format(Locale.getDefault(), "%d*%d", Integer.valueOf(DisplayUtils.getScreenWidth(AppContext.getContext())), Integer.valueOf(DisplayUtils.getScreenHeight(AppContext.getContext()))));
        params.put("category", category);
        return params;
    }

    public static void requestCommentList(String category, long itemId, long cursor, final NativeCallback<entity.CommentListResult> callback) {
        // String.format fills the template with itemId first and cursor second, so the template's
        // placeholders must accept two longs in that order.
        String url = String.format(ApiUrls.getCommentListUrl(), itemId, cursor);
        // Fields added with param after params sit on top of the common map, and count is always
        // sent as 10.
        HttpClient.post().url(url)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", CipherUtils.getSalt())
                .params(buildCommentListParams(category))
                .param("device_id", JsonConverter.getDeviceId())
                .param("format", "json")
                .param("count", "10")
                .enqueue(new StringCallback() {
                    @Override
                    public void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable throwable) {
                        // Network-level failure: the client's own code and message are passed on
                        // with no result object.
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest request, HttpResponse<String> response) {
                        try {
                            JSONObject result = JsonHelper.parse(response.body);
                            entity.CommentListResult resp = FeedItemParser.parse(result);
                            // A reply that parses but is not marked successful still reaches
                            // onError, together with the parsed result, so the caller can inspect
                            // it.
                            if (resp.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                int code = resp.getErrorCode();
                                String msg = resp.getErrorMessage();
                                // When the server gives an error code but no message, a local
                                // message is looked up from that code.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getMessage(code);
                                }
                                if (callback != null) {
                                    callback.onError(code, msg, resp);
                                }
                            }
                        } catch (Throwable t) {
                            // Any exception thrown while parsing, or by the callback's own
                            // onSuccess or onError, lands here. It is then reported as code -2
                            // with its looked-up message and no result.
                            if (callback != null) {
                                callback.onError(
                                        -2,
                                        ErrorMessages.getMessage(-2),
                                        null
                                );
                            }
                        }
                    }
                });
    }
}
