/*
 * Posts an event payload to a URL and re-posts it on error until attempts run out, with each try
 * scheduled on the TaskScheduler executor. A failed try calls send again with one fewer attempt,
 * so retries form a chain of scheduled tasks, each waiting retryDelay seconds. The chain ends with
 * onResult when sending is disabled or a post succeeds, or with onFailure after the last failed
 * try.
 */
package app.net;

import app.config.SdkConfig;
import app.events.EventPayload;
import app.http.NetworkClient;
import app.http.NetworkRequest;
import app.http.NetworkResponse;
import app.listeners.RequestListener;
import app.scheduler.TaskScheduler;

import com.inmobi.commons.core.utilities.d_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SendRetryManager {
    public static final String TAG = "a";
    public static volatile SendRetryManager instance;
    public static final Object lock = new Object();

    public static SendRetryManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SendRetryManager();
                }
            }
        }
        return instance;
    }

    public final void send(final EventPayload payload, String url, final int maxAttempts, final int attemptsLeft, final long retryDelay, final RequestListener listener, final SendCallback callback) {
        // The check runs on every try, so a retry that finds sending disabled ends with
        // onResult(payload, false) rather than onFailure.
        if (!d_2.f() || !SdkConfig.isEnabled()) {
            callback.onResult(payload, false);
            return;
        }
        final NetworkRequest request = new NetworkRequest("POST", url, false, listener);
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("payload", payload.data);
        request.setPostParams(postParams);
        // With maxAttempts 3, the tries carry attemptsLeft 3, 2 and 1, giving retry counts 0, 1
        // and 2; only retries send the header.
        int retryCount = maxAttempts - attemptsLeft;
        if (retryCount > 0) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-im-retry-count", String.valueOf(retryCount));
            request.addHeaders(headers);
        }
        request.encryptionEnabled = false;
        request.compressionEnabled = false;
        // The first attempt goes out at once; retries wait retryDelay seconds.
        long delay = maxAttempts != attemptsLeft ? retryDelay : 0L;
        TaskScheduler.getExecutor().schedule(new Runnable() {
            @Override
            public final void run() {
                performRequest(request);
            }

            private void performRequest(NetworkRequest sentRequest) {
                NetworkClient client = new NetworkClient(sentRequest);
                NetworkResponse response = client.execute();
                if (response.isError()) {
                    // Only a try with more than one attempt left is repeated, so maxAttempts 3
                    // means at most three posts, while an attemptsLeft of 1 or less posts once.
                    if (attemptsLeft > 1) {
                        getTag();
                        response.getError();
                        // Re-entering send from the executor thread rebuilds the request with the
                        // new attemptsLeft, which adds the retry header and the delay.
                        sendFrom(SendRetryManager.this, payload, url, maxAttempts, attemptsLeft - 1, retryDelay, listener, callback);
                        return;
                    }
                    callback.onFailure(payload);
                    return;
                }
                callback.onResult(payload, true);
            }
        }, delay, TimeUnit.SECONDS);
    }

    public static void sendFrom(SendRetryManager sendRetryManager, EventPayload payload, String url, int maxAttempts, int attemptsLeft, long retryDelay, RequestListener listener, SendCallback callback) {
        sendRetryManager.send(payload, url, maxAttempts, attemptsLeft, retryDelay, listener, callback);
    }

    public static String getTag() {
        return TAG;
    }
}
