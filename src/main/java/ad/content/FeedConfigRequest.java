/*
 * Posts a feed-config request body built by RequestJsonUtils to the connection URL from
 * CachePrefs, and parses the reply into a VideoAdConfig with Gson. One anonymous callback handles
 * both the first reply and a possible retry. If the host name cannot be resolved, it reposts the
 * same body once to the fallback URL and passes itself as the callback again. Other failures,
 * parse errors and successes go to the caller's listener.
 */
package ad.content;

import sdk.core.BaseHttpApi;
import sdk.core.DataCallback;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class FeedConfigRequest extends BaseHttpApi {

    /**
     * 拉取广告配置
     *
     * @param listener 获取配置回调监听
     */
    public void fetchFeedConfig(@NonNull Context context, @NonNull String appId, @NonNull final DataCallback<VideoAdConfig> listener) {
        final String requestUrl = getConnectionUrl(context) + "/config/feed";
        final String json = RequestJsonUtils.buildConfigRequest(appId);

        post(context, requestUrl, json, new DataCallback<String>() {
            // A field of the callback object, so it survives the retry that hands this same object
            // to post. It limits fallback retries to one.
            public boolean againRequest = false;

            @Override
            public void onCallback(int status, String message, String result) {
                if (listener == null) {
                    return;
                }

                if (message == null) {
                    message = "";
                }
                // Failure means a nonzero status or an empty body. Only a first-attempt message
                // containing the hostname-resolution text is retried; any other failure, or a
                // failure after the retry, goes straight to the listener with a null result.
                if (status != 0 || TextUtils.isEmpty(result)) {
                    if (!message.contains("No address associated with hostname")
                            || againRequest) {
                        listener.onCallback(status, message, null);
                        return;
                    }

                    // 域名解析失败时改用备用地址重试一次
                    if (context == null) {
                        return;
                    }
                    againRequest = true;
                    String requestUrl = getFallbackUrl() + "/config/feed";
                    post(context, requestUrl, json, this);
                } else {
                    // err starts as a parsing error and becomes a json_error if Gson throws.
                    // Either way, a null response is reported with the fixed error status and the
                    // raw body in the message.
                    String err = "parsing_error: " + result;
                    VideoAdConfig response = null;
                    try {
                        response = new Gson().fromJson(result, VideoAdConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        err = "json_error: " + result;
                    }
                    if (response == null) {
                        listener.onCallback(-991002, err, null);
                    } else {
                        // On success the status and message from the reply are passed through
                        // unchanged, together with the parsed config.
                        listener.onCallback(status, message, response);
                    }
                }
            }
        });
    }

    /**
     * 获取服务器地址
     */
    public String getConnectionUrl(Context context) {
        // Read fresh on every request, so a URL stored later by initContentConfig takes effect on
        // the next fetch.
        return ContentPrefs.getInstance(context).getCachePrefs().getContentSdkConnectionUrl();
    }

    @NonNull
    @Override
    public String defaultConnectionURL() {
        return null;
    }

    public String getFallbackUrl() {
        return "https://203.0.113.10";
    }
}
