package sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP base (okhttp): requests run off the main thread and answer on the main looper with
 * status 0 and the body, or an error code and the exception text. Its statics are the app's one
 * transport: {@link #execute} sends a request where it is called, {@link #async} runs work on
 * okhttp's worker threads and answers on the main looper.
 */
public abstract class BaseHttpApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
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
        enqueue("POST", url, requestBody, callback);
    }

    public void post(Context context, String url, DataCallback<String> callback) {
        post(context, url, null, callback);
    }

    public void postSimplify(Context context, String url, String body, DataCallback<String> callback) {
        post(context, url, body, callback);
    }

    public void get(Context context, String url, DataCallback<String> callback) {
        enqueue("GET", url, null, callback);
    }

    private void enqueue(String method, String url, RequestBody body, final DataCallback<String> callback) {
        async(() -> execute(method, url, null, body, 10000, true), (answer, e) -> {
            if (callback == null) {
                return;
            }
            if (e != null) {
                callback.onCallback(-1, String.valueOf(e.getMessage()), null);
            } else if (answer.code >= 200 && answer.code < 300) {
                callback.onCallback(0, "", answer.body);
            } else {
                callback.onCallback(answer.code, answer.message, null);
            }
        });
    }

    /** A whole answer as read: its status code, reason phrase and body text. */
    public static final class Answer {
        public final int code;
        public final String message;
        public final String body;

        Answer(int code, String message, String body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }
    }

    /** The end of {@link #async}: the work's result, or what it threw (then the result is null). */
    public interface Done<T> {
        void done(T result, Exception error);
    }

    /**
     * Sends one request on the calling thread and reads its whole answer, whatever the status.
     * A URL that is not http(s) fails as "no server: url"; the timeouts (connect, read) are ms.
     */
    public static Answer execute(String method, String url, Map<String, String> headers, RequestBody body,
                                 int timeoutMs, boolean followRedirects) throws IOException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("no server: " + url);
        }
        Request.Builder request = new Request.Builder().url(httpUrl).method(method, body);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        OkHttpClient call = client().newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .followRedirects(followRedirects).followSslRedirects(followRedirects).build();
        try (Response response = call.newCall(request.build()).execute()) {
            ResponseBody text = response.body();
            return new Answer(response.code(), response.message(), text == null ? null : text.string());
        }
    }

    /** GETs the page and returns its body; fails as "HTTP code" unless the answer is HTTP 200. */
    public static String fetch(String url, int timeoutMs) throws IOException {
        Answer answer = execute("GET", url, null, null, timeoutMs, true);
        if (answer.code != 200) {
            throw new IOException("HTTP " + answer.code);
        }
        return answer.body;
    }

    /** A form body (UTF-8 URL-encoded pairs; a null value is sent empty). */
    public static RequestBody form(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return RequestBody.create(FORM, form.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs work on okhttp's worker threads; its result, or what it threw, reaches done on the main looper. */
    public static <T> void async(final Callable<T> work, final Done<T> done) {
        client().dispatcher().executorService().execute(() -> {
            try {
                T result = work.call();
                MAIN.post(() -> done.done(result, null));
            } catch (Exception e) {
                MAIN.post(() -> done.done(null, e));
            }
        });
    }
}
