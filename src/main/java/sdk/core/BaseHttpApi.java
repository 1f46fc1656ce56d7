package sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP base (okhttp): requests run off the main thread and answer on the main looper with
 * status 0 and the body, or an error code and the exception text.
 */
public abstract class BaseHttpApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    @NonNull
    public abstract String defaultConnectionURL();

    public String getProtocolKey(Context context) {
        return "";
    }

    public void post(Context context, String url, String body, DataCallback<String> callback) {
        RequestBody requestBody = RequestBody.create(JSON, body == null ? "" : body);
        enqueue(url, requestBody, callback);
    }

    public void post(Context context, String url, DataCallback<String> callback) {
        post(context, url, null, callback);
    }

    public void postSimplify(Context context, String url, String body, DataCallback<String> callback) {
        post(context, url, body, callback);
    }

    public void get(Context context, String url, DataCallback<String> callback) {
        enqueue(url, null, callback);
    }

    private void enqueue(String url, RequestBody body, final DataCallback<String> callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            request = (body == null ? builder.get() : builder.post(body)).build();
        } catch (Exception e) {
            answer(callback, -1, String.valueOf(e.getMessage()), null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, -1, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? null : response.body().string();
                    if (response.isSuccessful()) {
                        answer(callback, 0, "", text);
                    } else {
                        answer(callback, response.code(), response.message(), null);
                    }
                } catch (IOException e) {
                    answer(callback, -1, String.valueOf(e.getMessage()), null);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void answer(final DataCallback<String> callback, final int code, final String msg, final String data) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, msg, data);
            }
        });
    }
}
