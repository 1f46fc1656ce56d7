package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Asks the update server (HTTP GET) and answers the callback on the main thread. */
public class UpdateChecker implements Checker {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void check(final CheckCallback callback, final String url) {
        EXECUTOR.execute(() -> {
            try {
                String result = ConfigCallbackHandler.get(url);
                mainHandler.post(() -> callback.setInfo(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.setError(
                        new UpdateError(UpdateError.CHECK_FAILED, String.valueOf(e.getMessage()))));
            }
        });
    }
}
