/*
 * Fetches remote ad configuration and event lists. Each fetch builds its URL from the connection
 * URL stored in AdCachePreferences, sends the request through the inherited post or get, and
 * decodes the string body with Gson into the typed result it hands to the caller's callback. A
 * failure whose error text reports an unresolvable hostname is retried once against
 * getDefaultHost, reusing the same anonymous callback. Parse failures reach the caller with code
 * -991002.
 */
package app.ads;

import adsdk.api.BaseHttpClient;
import adsdk.api.HttpCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 配置请求
 */
public class ConfigClient extends BaseHttpClient {

    @Override
    @NonNull
    public String defaultConnectionURL() {
        return null;
    }

    /**
     * Reads the stored URL on every call, so a change made through setConnectionUrl takes effect
     * on the next fetch.
     */
    public String getBaseUrl(Context context) {
        AdCachePreferences preferences = CacheManager.getInstance(context).getPreferences();
        return preferences.getConnectionUrl();
    }

    public void fetchConfig(final Context context, final HttpCallback<ConfigResponse> callback) {
        // This fetch is sent as a POST, while the two event-list fetches below use GET.
        final String url = getBaseUrl(context) + "/config/cn";
        post(context, url, new HttpCallback<String>() {
            // The flag lives on this callback instance, and the retry passes `this`, so the second
            // response sees the flag set and at most one retry happens.
            public boolean retried = false;
            @Override
            public void onCallback(int status, String error, String data) {
                // With no caller callback the response is dropped and no retry is made.
                if (callback == null) {
                    return;
                }

                // Normalised so the contains check below cannot fail on null and callers never
                // receive a null error.
                if (error == null) {
                    error = "";
                }

                // A zero status with an empty body also counts as failure and is forwarded as (0,
                // "", null), because "" does not contain the hostname text.
                if (status != 0 || TextUtils.isEmpty(data)) {
                    if (error.contains("No address associated with hostname") && !retried) {
                        // If context is null nothing is retried, and the caller's callback is
                        // never invoked for this request.
                        if (context != null) {
                            retried = true;
                            String retryUrl = getDefaultHost() + "/config/cn";
                            post(context, retryUrl, this);
                        }
                        return;
                    }
                    callback.onCallback(status, error, null);
                    return;
                }

                // The default message covers Gson returning null without throwing, as it does for
                // the body "null". An exception switches the message to json_error. Both messages
                // carry the raw body.
                String errorMessage = "parsing_error: " + data;
                ConfigResponse response = null;
                try {
                    response = new Gson().fromJson(data, ConfigResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = "json_error: " + data;
                }

                if (response == null) {
                    // Both parse outcomes share the code -991002, so callers can tell them apart
                    // only by the message prefix.
                    callback.onCallback(-991002, errorMessage, null);
                } else {
                    // On success the caller receives status 0 and an empty error string, never
                    // null.
                    callback.onCallback(status, error, response);
                }
            }
        });
    }

    /**
     * Follows the same flow as fetchConfig for /config/pbevents and decodes a list of AdEventInfo.
     * Both the first request and the retry are GETs.
     */
    public void fetchPbEvents(final Context context, final HttpCallback<ArrayList<AdEventInfo>> callback) {
        final String url = getBaseUrl(context) + "/config/pbevents";
        get(context, url, new HttpCallback<String>() {
            public boolean retried = false;
            @Override
            public void onCallback(int status, String error, String data) {
                if (callback == null) {
                    return;
                }

                if (error == null) {
                    error = "";
                }

                if (status != 0 || TextUtils.isEmpty(data)) {
                    if (error.contains("No address associated with hostname") && !retried) {
                        if (context != null) {
                            retried = true;
                            String retryUrl = getDefaultHost() + "/config/pbevents";
                            get(context, retryUrl, this);
                        }
                        return;
                    }
                    callback.onCallback(status, error, null);
                    return;
                }

                String errorMessage = "parsing_error: " + data;
                ArrayList<AdEventInfo> response = null;
                try {
                    response = new Gson().fromJson(data, new TypeToken<ArrayList<AdEventInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = "json_error: " + data;
                }

                if (response == null) {
                    callback.onCallback(-991002, errorMessage, null);
                } else {
                    callback.onCallback(status, error, response);
                }
            }
        });
    }

    /**
     * Follows the same flow as fetchPbEvents for /config/pbeventsv2 but decodes EventReport
     * elements, the element type that AdCachePreferences stores under its deep-event group key.
     */
    public void fetchPbEventsV2(final Context context, final HttpCallback<ArrayList<EventReport>> callback) {
        final String url = getBaseUrl(context) + "/config/pbeventsv2";
        get(context, url, new HttpCallback<String>() {
            public boolean retried = false;

            @Override
            public void onCallback(int status, String error, String data) {
                if (callback == null) {
                    return;
                }

                if (error == null) {
                    error = "";
                }

                if (status != 0 || TextUtils.isEmpty(data)) {
                    if (error.contains("No address associated with hostname") && !retried) {
                        if (context != null) {
                            retried = true;
                            String retryUrl = getDefaultHost() + "/config/pbeventsv2";
                            get(context, retryUrl, this);
                        }
                        return;
                    }
                    callback.onCallback(status, error, null);
                    return;
                }

                String errorMessage = "parsing_error: " + data;
                ArrayList<EventReport> response = null;
                try {
                    response = new Gson().fromJson(data, new TypeToken<ArrayList<EventReport>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = "json_error: " + data;
                }

                if (response == null) {
                    callback.onCallback(-991002, errorMessage, null);
                } else {
                    callback.onCallback(status, error, response);
                }
            }
        });
    }

    /**
     * A fixed host used only by the single retries above; the stored connection URL is not
     * consulted here.
     */
    public String getDefaultHost() {
        return "https://203.0.113.10";
    }
}
