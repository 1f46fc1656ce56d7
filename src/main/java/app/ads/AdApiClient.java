/*
 * Posts ad-configuration requests to the server and turns the string replies into parsed results.
 * Each request builds its URL from the cached server config plus a path, and encodes the unit or
 * position id as the body. An anonymous callback then either reports and parses a successful
 * reply, or, when the error text says the host could not be resolved, reports a backup and reposts
 * the same body to the fixed fallback host, passing itself as the callback. preloadAdGroup caches
 * the raw reply instead of returning it, and the trailing wrappers forward to the three request
 * methods.
 */
package app.ads;

import ad.sdk.BaseHttpApi;
import ad.sdk.ResultCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class AdApiClient extends BaseHttpApi {

    @Override
    @NonNull
    public String defaultConnectionURL() {
        return null;
    }

    /**
     * Reads the base URL from CacheManager's server config on every call, so each request path is
     * appended to whatever that config holds at that moment.
     */
    public String getServerUrl(Context context) {
        return CacheManager.getInstance(context).getServerConfig().getUrl();
    }

    public void preloadAdGroup(Context context, String unitId) {
        String url = getServerUrl(context) + "/ad/group";
        String body = RequestEncoder.encode(unitId);
        postSimplify(context, url, body, new ResultCallback<String>() {

            // Set just before the fallback repost. Because the same callback object receives the
            // retry's reply, a second unresolved-host failure finds it true and stops, so a
            // request is retried at most once.
            private boolean isBackup = false;

            @Override
            public void onCallback(int resultCode, String desc, String data) {
                // A null description becomes empty, so the contains check for the unresolved-host
                // text below cannot throw.
                desc = desc == null ? "" : desc;
                // Success needs both a zero result code and non-empty data; any other reply falls
                // through to the fallback check.
                if (resultCode == 0 && !TextUtils.isEmpty(data)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", "/ad/group");
                    params.put("unit_id", unitId);
                    params.put("preload", String.valueOf(1));
                    params.put("backup", String.valueOf(isBackup));
                    AdReporter.getInstance().reportEvent(context, params);

                    // Parse response
                    AdConfigResponse backResponse;
                    try {
                        // The parse only checks that the reply is valid JSON: the object is
                        // discarded, and the raw string is what gets cached.
                        backResponse = new Gson().fromJson(data, AdConfigResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                    if (backResponse == null) {
                        return;
                    }
                    // Parsed successfully; cache the response
                    cacheAdGroup(context, unitId, data);
                    return;
                }

                // Retry with the backup domain when the primary host cannot resolve.
                if (desc.contains("No address associated with hostname") && !isBackup && context != null) {
                    String backupUrl = getFallbackHost() + "/ad/group";
                    isBackup = true;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", "/ad/group");
                    params.put("unit_id", unitId);
                    params.put("preload", String.valueOf(1));
                    AdReporter.getInstance().reportBackup(context, params);
                    // Passing this reuses the callback, so the retry's reply comes back here with
                    // isBackup already true.
                    postSimplify(context, backupUrl, body, this);
                }
            }
        });
    }

    /**
     * Writes through setAdConfig, so the value lands under the AD_ key prefix in the IAD_AD_CONFIG
     * preferences.
     */
    public void cacheAdGroup(Context context, String unitId, String data) {
        AdConfigStore store = CacheManager.getInstance(context).getConfigStore();
        store.setAdConfig(unitId, data);
    }

    /**
     * Uses the same request and fallback as preloadAdGroup, but hands the parsed AdConfigResponse
     * to the caller's callback instead of caching it.
     */
    public void requestAdGroup(Context context, String unitId, ResultCallback<AdConfigResponse> callback) {
        String url = getServerUrl(context) + "/ad/group";
        String body = RequestEncoder.encode(unitId);
        postSimplify(context, url, body, new ResultCallback<String>() {

            private boolean isBackup = false;

            @Override
            public void onCallback(int resultCode, String desc, String data) {
                if (callback == null) {
                    return;
                }
                desc = desc == null ? "" : desc;
                if (resultCode == 0 && !TextUtils.isEmpty(data)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", "/ad/group");
                    params.put("unit_id", unitId);
                    params.put("backup", String.valueOf(isBackup));
                    AdReporter.getInstance().reportEvent(context, params);

                    // Parse response
                    String errDesc = "parsing_error: " + data;
                    AdConfigResponse backResponse = null;
                    try {
                        backResponse = new Gson().fromJson(data, AdConfigResponse.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        errDesc = "json_error: " + data;
                    } catch (Throwable e) {
                        callback.onCallback(-991002, errDesc, null);
                        return;
                    }
                    if (backResponse == null) {
                        callback.onCallback(-991002, errDesc, null);
                        return;
                    }
                    // Parsed successfully; return the result.
                    callback.onCallback(resultCode, desc, backResponse);
                    return;
                }

                // Retry with the backup domain when the primary host cannot resolve.
                if (desc.contains("No address associated with hostname") && !isBackup) {
                    if (context != null) {
                        String backupUrl = getFallbackHost() + "/ad/group";
                        isBackup = true;
                        HashMap<String, String> params = new HashMap<>();
                        params.put("url", "/ad/group");
                        params.put("unit_id", unitId);
                        AdReporter.getInstance().reportBackup(context, params);
                        postSimplify(context, backupUrl, body, this);
                    }
                } else {
                    callback.onCallback(resultCode, desc, null);
                }
            }
        });
    }

    /**
     * Follows the same flow as requestAdGroup against /ad/info and parses into AdUnitConfig, but
     * sends through post rather than postSimplify.
     */
    public void requestAdInfo(Context context, String posId, ResultCallback<AdUnitConfig> callback) {
        String url = getServerUrl(context) + "/ad/info";
        String body = RequestEncoder.encode(posId);
        post(context, url, body, new ResultCallback<String>() {

            private boolean isBackup = false;

            @Override
            public void onCallback(int resultCode, String desc, String data) {
                if (callback == null) {
                    return;
                }

                desc = desc == null ? "" : desc;
                if (resultCode == 0 && !TextUtils.isEmpty(data)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", "/ad/info");
                    // This success report uses the key isBackupPost instead of backup, and it
                    // carries no id.
                    params.put("isBackupPost", String.valueOf(isBackup));
                    AdReporter.getInstance().reportEvent(context, params);
                    // Parse response
                    String errDesc = "parsing_error: " + data;
                    AdUnitConfig backResponse = null;
                    try {
                        backResponse = new Gson().fromJson(data, AdUnitConfig.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        errDesc = "json_error: " + data;
                    }
                    // A syntax error leaves backResponse null, so it reaches this -991002 report
                    // with the json_error text.
                    if (backResponse == null) {
                        callback.onCallback(-991002, errDesc, null);
                        return;
                    }
                    // Parsed successfully; return the result.
                    callback.onCallback(resultCode, desc, backResponse);
                    return;
                }

                if (desc.contains("No address associated with hostname") && !isBackup) {
                    if (context != null) {
                        isBackup = true;
                        String backupUrl = getFallbackHost() + "/ad/info";
                        HashMap<String, String> params = new HashMap<>();
                        params.put("url", "/ad/info");
                        AdReporter.getInstance().reportBackup(context, params);
                        post(context, backupUrl, body, this);
                    }
                } else {
                    callback.onCallback(resultCode, desc, null);
                }
            }
        });
    }

    /**
     * The fixed host used by every fallback retry; request paths are appended to it directly.
     */
    public String getFallbackHost() {
        return "https://203.0.113.10";
    }

    /**
     * The unit's waterfall config (/ad/group), for AdLoader.
     */
    public void requestConfig(Activity activity, String unitId, adsdk.api.ResultCallback<AdConfigResponse> callback) {
        requestAdGroup(activity, unitId, callback);
    }

    /**
     * The unit's waterfall config (/ad/group), for DoubleSplashManager.
     */
    public void fetchConfig(Context context, String unitId, adsdk.core.ResultCallback<AdConfigResponse> callback) {
        requestAdGroup(context, unitId, callback);
    }

    /**
     * Fetches and caches the unit's waterfall config.
     */
    public void refreshConfig(Activity activity, String unitId) {
        // The config is only cached, not returned; FeedAdLoader's cache read on a failed request
        // picks it up.
        preloadAdGroup(activity, unitId);
    }

    /**
     * The element unit's config (/ad/info), for AdRequestManager.
     */
    public void requestAdConfig(Activity activity, String posId, sdk.core.ConfigCallback<AdUnitConfig> callback) {
        requestAdInfo(activity, posId, callback);
    }
}
