/*
 * Downloads one at a time on a shared single-thread executor. download reports onStart on the
 * calling thread, then streams the response to the file on the worker. Progress, finish and errors
 * are posted through a main-looper Handler. Any exception in fetch, including a non-200 status,
 * ends in setError with DOWNLOAD_FAILED instead of onFinish.
 */
package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads the update apk (HTTP GET) into a file, reporting start, progress (%) and end on the main thread. */
public class UpdateDownloader implements Downloader {

    /**
     * Shared by all instances, so a second download waits until the first has finished.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void download(final DownloadListener listener, final String url, final File localUpdateApkFile) {
        // Runs before the task is queued, so a caller on the main thread gets onStart before any
        // progress post.
        listener.onStart();
        EXECUTOR.execute(() -> {
            try {
                fetch(listener, url, localUpdateApkFile);
                mainHandler.post(listener::onFinish);
            } catch (Exception e) {
                mainHandler.post(() -> listener.setError(
                        new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(e.getMessage()))));
            }
        });
    }

    private void fetch(DownloadListener listener, String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails the download. HttpURLConnection follows
                // same-protocol redirects itself, so only cross-protocol redirects end up here.
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when no length is sent, and then progress stays at 0 until
            // the end.
            long total = connection.getContentLength();
            // Creates the update folder first; without it, opening the output stream would fail.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Multiplies before dividing, in long arithmetic, so partial progress is not
                    // lost. Example: 5,000 of 200,000 bytes gives 500,000 / 200,000 = 2 percent.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the percentage changes, which is at most 101 posts per
                    // download instead of one per buffer.
                    if (progress != shown) {
                        shown = progress;
                        mainHandler.post(() -> listener.onProgress(progress));
                    }
                }
            }
        } finally {
            // Runs in finally, so the connection is released on errors too.
            connection.disconnect();
        }
    }
}
