/*
 * Submits a content report for an article and returns the outcome through a NativeCallback. report
 * builds a signed form with buildReportParams from the caller's type, id, description and evidence
 * URLs, and enqueues an asynchronous POST to the report endpoint. The JSON reply is turned into a
 * ReportResult by parseReportResult, reached through parseReport, and sent to onSuccess or onError
 * according to isSuccess. Transport failures and exceptions also end in onError, and each callback
 * use is guarded against null.
 */
package com.bytedance.sdk.dp.proguard.interact;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;
import com.bytedance.sdk.dp.proguard.misc.CipherUtils;
import com.bytedance.sdk.dp.proguard.misc.JsonHelper;
import com.bytedance.sdk.dp.proguard.misc.JsonConverter;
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

public class ReportApi {
    /**
     * Public wrapper over the same mapping used for replies, for callers that already hold the
     * reply JSON.
     */
    public static entity.ReportResult parseReport(JSONObject root) {
        return parseReportResult(root);
    }

    /**
     * Fresh nonce, timestamp and signature are made per call, so the map must be rebuilt for every
     * report.
     */
    private static Map<String, String> buildReportParams(String category, int type, long articleId, String desc, String evidenceUrls) {
        Map<String, String> params = new HashMap<>();
        String nonce = CipherUtils.createNonce();
        // Whole seconds of server time, e.g. 1700000000500 ms gives "1700000000"; this same value
        // is signed and sent.
        String timestamp = String.valueOf(ServerTime.getInstance().getServerTimeMillis() / 1000L);
        String signature = CipherUtils.sign(nonce, ApiConfig.signKey, timestamp);
        String sessionId = TokenManager.getInstance().getToken();
        // source, content_type and platform_id are fixed literals, and several keys are sent as
        // empty strings rather than left out.
        params.put("source", "2208");
        // The numeric report type and article id are sent as decimal strings, e.g. type 3 and id
        // 42 give "3" and "42".
        params.put("report_type", String.valueOf(type));
        params.put("group_id", String.valueOf(articleId));
        params.put("content_type", "608");
        params.put("report_form", "");
        // desc and evidenceUrls are placed as given, with no trimming or checks here.
        params.put("desc", desc);
        params.put("evidence_urls", evidenceUrls);
        params.put("app_name", "");
        params.put("ouid", "");
        params.put("partner", PartnerUtils.getPartner(category));
        params.put("user_id", "");
        params.put("access_token", sessionId);
        params.put("platform_id", "1");
        params.put("os_version", JsonConverter.getOsVersion());
        params.put("channel", "");
        params.put("install_id", JsonConverter.getInstallId());
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("nonce", nonce);
        return params;
    }

    /**
     * Fire-and-forget: the method returns at once, and the result arrives later through the
     * callback.
     */
    public static void report(String category, int type, long articleId, String desc, String evidenceUrls, final NativeCallback<entity.ReportResult> callback) {
        HttpClient.post().url(ApiUrls.getReportUrl())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", CipherUtils.getSalt())
                .params(buildReportParams(category, type, articleId, desc, evidenceUrls))
                .enqueue(new StringCallback() {
                    @Override
                    public void onFailure(HttpRequest request, int errorCode, String errorMsg, Throwable throwable) {
                        // Transport failure passes the client's code and message through
                        // unchanged, with a null result.
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg, null);
                        }
                    }

                    @Override
                    public void onResponse(HttpRequest request, HttpResponse<String> response) {
                        try {
                            JSONObject root = JsonHelper.parse(response.body);
                            entity.ReportResult resp = parseReport(root);
                            // An unsuccessful reply still goes to onError with the parsed result
                            // attached, so the request id can be read.
                            if (resp.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(resp);
                                }
                            } else {
                                int code = resp.getErrorCode();
                                String msg = resp.getErrorMessage();
                                // Falls back to the local message for the code when the server's
                                // msg is empty.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getMessage(code);
                                }
                                if (callback != null) {
                                    callback.onError(code, msg, resp);
                                }
                            }
                        } catch (Throwable t) {
                            // Parse errors, and exceptions thrown by the callback's own methods,
                            // become code -2 with a null result.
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
     * Reads only ret, msg and req_id from the reply; any other keys are ignored.
     */
    private static entity.ReportResult parseReportResult(JSONObject root) {
        entity.ReportResult result = new entity.ReportResult();
        result.setErrorCode(JsonHelper.getInt(root, "ret"));
        result.setErrorMessage(JsonHelper.getString(root, "msg"));
        result.setRequestId(JsonHelper.getString(root, "req_id"));
        return result;
    }
}
