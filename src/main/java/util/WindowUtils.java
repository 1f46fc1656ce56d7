/*
 * Static helpers that change an activity's window: setSecure adds or clears FLAG_SECURE, and apply
 * makes the status bar transparent on API 21 and up and lets content reach into short-edge display
 * cutouts on API 28 and up.
 */
package util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Window flags of an activity: secure (no screenshots) and the status bar/cutout style. */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void setSecure(Activity activity, boolean secure) {
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Draws under a transparent status bar and into a display cutout. */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode lives on the window's layout params, so they are read, changed and
            // written back; without setAttributes the new mode would not reach the window.
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }
}
