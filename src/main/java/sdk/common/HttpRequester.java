package sdk.common;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the SDK's HTTP clients: POSTs on a worker thread and answers there. A body's chars are
 * sent as single bytes (ISO-8859-1), so binary data carried in a String arrives unchanged.
 */
public abstract class HttpRequester {

    public static final int ERROR_NETWORK = -1;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @NonNull
    public abstract String defaultConnectionURL();

    /** The key of the replies' protocol cipher; none is known here. */
    public String getProtocolKey(Context context) {
        return "";
    }

    public void post(Context context, String url, RequestCallback<String> callback) {
        post(context, url, "", callback);
    }

    public void post(Context context, String url, String body, RequestCallback<String> callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.ISO_8859_1));
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    callback.onCallback(code, connection.getResponseMessage(), null);
                    return;
                }
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        reply.write(buffer, 0, n);
                    }
                }
                connection.disconnect();
                callback.onCallback(0, "", reply.toString("UTF-8"));
            } catch (Exception e) {
                callback.onCallback(ERROR_NETWORK, String.valueOf(e.getMessage()), null);
            }
        });
    }
}
