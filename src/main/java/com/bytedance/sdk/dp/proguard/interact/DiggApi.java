/*
 * Sends a "digg" or "undigg" action for a content group and reports the outcome through a
 * NativeCallback. digg and undigg pass only a different action string to sendDiggAction. That
 * method signs the form fields from buildDiggParams and enqueues an asynchronous POST to the digg
 * endpoint. The JSON reply is mapped into a DiggResult by parseDiggResult, reached through the
 * public parseDigg, then sent to onSuccess or onError. Transport failures and exceptions also end
 * in onError, and each callback use is guarded against null.
 */
package com.bytedance.sdk.dp.proguard.interact;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.misc.CipherUtils;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.misc.PartnerUtils;
import com.bytedance.sdk.dp.proguard.api.ApiUrls;
import com.bytedance.sdk.dp.proguard.api.ErrorMessages;
import com.bytedance.sdk.dp.proguard.api.NativeCallback;
import com.bytedance.sdk.dp.proguard.session.ApiConfig;
import com.bytedance.sdk.dp.proguard.session.ServerTime;
import com.bytedance.sdk.dp.proguard.session.TokenManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import client.HttpClient;
import handler.StringCallback;

public class DiggApi {
    /**
     * Public entry to the same mapping the response handler uses, so other code can turn a reply
     * object into a DiggResult without sending a request.
     */
    public static entity.DiggResult parseDigg(JSONObject root) {
        return parseDiggResult(root);
    }

    /**
     * A new nonce and timestamp are drawn on every call and the signature covers them, so the map
     * is built per request and never reused.
     */
    private static Map<String, String> buildDiggParams(String category, String action, long groupId) {
        String nonce = CipherUtils.createNonce();
        // Milliseconds are divided by 1000 to give seconds, e.g. 1700000000999 gives "1700000000".
        String timestamp = String.valueOf(ServerTime.getInstance().getServerTimeMillis() / 1000L);
        String signature = CipherUtils.sign(nonce, ApiConfig.signKey, timestamp);
        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "2.7.1.0");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("partner", PartnerUtils.getPartner(category));
        params.put("access_token", TokenManager.getInstance().getToken());
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);
        return params;
    }

    /**
     * Shares all request and reply handling with digg; only the action value sent in the form
     * differs.
     */
    public static void undigg(String category, long groupId, final NativeCallback<entity.DiggResult> callback) {
        sendDiggAction(category, "undigg", groupId, callback);
    }

    /**
     * Single path for both actions, so changes to headers, signing or error routing here apply to
     * digg and undigg alike.
     */
    private static void sendDiggAction(String category, String action, long groupId, final NativeCallback<entity.DiggResult> callback) {
        HttpClient.post().url(ApiUrls.getDiggUrl())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", CipherUtils.getSalt())
                .params(buildDiggParams(category, action, groupId))
                .enqueue(new StringCallback() {
                    @Override
                    public void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable throwable) {
                        // Transport failure: the client's code and message are forwarded, with no
                        // parsed result.
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest request, HttpResponse<String> response) {
                        try {
                            JSONObject root = JsonHelper.parse(response.body);
                            entity.DiggResult resp = parseDigg(root);
                            // A reply that is not successful is still parsed, and it is handed to
                            // onError so its counts and request id stay available.
                            if (resp.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                int code = resp.getErrorCode();
                                String msg = resp.getErrorMessage();
                                // An empty or missing server message is replaced by the local text
                                // for the same code.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getMessage(code);
                                }
                                if (callback != null) {
                                    callback.onError(code, msg, resp);
                                }
                            }
                        } catch (Throwable t) {
                            // Parse errors, and exceptions thrown from the callback's own methods,
                            // are all reported as -2 with no result.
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

    /**
     * Copies ret, msg, req_id, action_exist, digg_count and bury_count from the reply into a new
     * DiggResult; other keys are ignored.
     */
    private static entity.DiggResult parseDiggResult(JSONObject root) {
        entity.DiggResult result = new entity.DiggResult();
        result.setErrorCode(JsonHelper.getInt(root, "ret"));
        result.setErrorMessage(JsonHelper.getString(root, "msg"));
        result.setRequestId(JsonHelper.getString(root, "req_id"));
        result.setActionExist(JsonHelper.getString(root, "action_exist"));
        result.setDiggCount(JsonHelper.getInt(root, "digg_count"));
        result.setBuryCount(JsonHelper.getInt(root, "bury_count"));
        return result;
    }

    /**
     * Same flow as undigg, sending "digg" as the action.
     */
    public static void digg(String category, long groupId, final NativeCallback<entity.DiggResult> callback) {
        sendDiggAction(category, "digg", groupId, callback);
    }
}
