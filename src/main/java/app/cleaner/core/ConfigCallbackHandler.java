package app.cleaner.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import sdk.core.BaseHttpApi;
import sdk.core.DataCallback;

/**
 * Config client: fetches the app config and the cloud (SDK) config as JSON and answers on the
 * main thread, code 0 with the parsed config or -1 with the error and no data. The server is the
 * setting {@link #SERVER_URL_KEY} when set (pointing at this machine), else the host in UrlConstants.
 */
public final class ConfigCallbackHandler {

    public static final String SERVER_URL_KEY = "config_server_url";

    private static final ConfigCallbackHandler INSTANCE = new ConfigCallbackHandler();

    private ConfigCallbackHandler() {
    }

    public static ConfigCallbackHandler getInstance() {
        return INSTANCE;
    }

    public void requestAppConfig(Context context, DataCallback callback) {
        request(context, UrlConstants.APP_URL, UrlConstants.COMMON_CONFIG_PATH, String.class, new CallbackForwarderA(callback));
    }

    public void requestSDKConfig(Context context, DataCallback callback) {
        request(context, UrlConstants.SDK_URL, UrlConstants.SDK_CONFIG_PATH, String.class, new CallbackForwarderB(callback));
    }

    /** Fetches the weather for the weather page; answers code 0 with a WeatherData, or -1 and null. */
    public void requestWeather(Context context, DataCallback<WeatherData> callback) {
        request(context, UrlConstants.WEATHER_URL, UrlConstants.WEATHER_PATH, WeatherData.class, callback);
    }

    private void request(Context context, String host, String path, Class<?> type, DataCallback callback) {
        String server = PreferenceHelper.getString(context, SERVER_URL_KEY);
        String url = (TextUtils.isEmpty(server) ? host : server) + path;
        BaseHttpApi.async(() -> {
            String body = BaseHttpApi.fetch(url, 10000);
            return type == String.class ? body : new Gson().fromJson(body, type);
        }, (data, e) -> callback.onCallback(e == null ? 0 : -1, e == null ? "" : String.valueOf(e.getMessage()), data));
    }

    /** The app config's text as it came: parsed to an AdConfig for the caller. */
    static void dispatchResult(DataCallback next, int code, String message, String data) {
        answer(next, code, message, data, AdConfig.class);
    }

    /** The cloud config's text as it came: parsed to a CallbackResult for the caller. */
    static void forwardResult(DataCallback next, int code, String message, String data) {
        answer(next, code, message, data, CallbackResult.class);
    }

    @SuppressWarnings("unchecked")
    private static void answer(DataCallback next, int code, String message, String data, Class<?> type) {
        if (code != 0) {
            next.onCallback(code, message, null);
            return;
        }
        Object config;
        try {
            config = new Gson().fromJson(data, type);
        } catch (RuntimeException e) {
            next.onCallback(-1, String.valueOf(e.getMessage()), null);
            return;
        }
        next.onCallback(code, message, config);
    }
}
