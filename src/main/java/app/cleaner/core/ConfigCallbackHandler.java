package app.cleaner.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.core.DataCallback;

/**
 * Config client: fetches the app config and the cloud (SDK) config as JSON and answers on the
 * main thread, code 0 with the parsed config or -1 with the error and no data. The server is the
 * setting {@link #SERVER_URL_KEY} when set (pointing at this machine), else the host in UrlConstants.
 */
public final class ConfigCallbackHandler {

    public static final String SERVER_URL_KEY = "config_server_url";

    private static final ConfigCallbackHandler INSTANCE = new ConfigCallbackHandler();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
        executor.execute(() -> {
            try {
                String body = get(url);
                Object data = type == String.class ? body : new Gson().fromJson(body, type);
                mainHandler.post(() -> callback.onCallback(0, "", data));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onCallback(-1, String.valueOf(e.getMessage()), null));
            }
        });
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

    /** GETs the page and returns its body; fails unless the answer is HTTP 200. */
    static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IllegalStateException("HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
