/*
 * Shows toasts through the application instance, so no activity is needed.
 */
package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.main.BaseSdkApplication;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(String text) {
        // Unlike showLongToastSafe, this builds the toast on the calling thread, so call it from
        // the main thread.
        Toast.makeText(BaseSdkApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /** Long toast from any thread (posted to the main thread). */
    public static void showLongToastSafe(String text) {
        // Creates a new Handler on each call; the text is captured and the toast is built only
        // when the main thread runs the post.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseSdkApplication.getInstance(), text, Toast.LENGTH_LONG).show());
    }
}
