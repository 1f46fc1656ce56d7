package client;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.net.HttpRequest;
import com.bytedance.sdk.dp.proguard.net.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import handler.StringCallback;

/** Form POSTs of the DP layer: built with url/header/param, sent on a thread, answered on the main looper. */
public class HttpClient {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder post() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder header(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder params(Map<String, String> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        /** Code -1 = no answer (exception), otherwise the HTTP code of a non-200 answer. */
        public void enqueue(final StringCallback callback) {
            final HttpRequest request = new HttpRequest(url, headers, params);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final HttpResponse<String> response = execute(request);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.code == 200) {
                                    callback.onResponse(request, response);
                                } else {
                                    callback.onFailure(request, response.code, "HTTP " + response.code, null);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(request, -1, String.valueOf(e.getMessage()), e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    static HttpResponse<String> execute(HttpRequest request) throws Exception {
        if (request.url == null || !request.url.startsWith("http")) {
            throw new java.io.IOException("no server: " + request.url);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : request.params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        for (Map.Entry<String, String> e : request.headers.entrySet()) {
            conn.setRequestProperty(e.getKey(), e.getValue());
        }
        try {
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes("UTF-8"));
            os.close();
            int code = conn.getResponseCode();
            if (code != 200) {
                return new HttpResponse<>(code, null);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new HttpResponse<>(code, out.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
