package sdk.common;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import sdk.core.BaseHttpApi;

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
                BaseHttpApi.Answer answer = BaseHttpApi.execute("POST", url, null, RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded"), body.getBytes(StandardCharsets.ISO_8859_1)), 10000, true);
                if (answer.code != 200) {
                    callback.onCallback(answer.code, answer.message, null);
                    return;
                }
                callback.onCallback(0, "", answer.body);
            } catch (Exception e) {
                callback.onCallback(ERROR_NETWORK, String.valueOf(e.getMessage()), null);
            }
        });
    }
}
