/*
 * Static forwarders to util.ScreenUtils for the screen's width and height; the private constructor
 * prevents instances.
 */
package app.cleaner.core;

import android.content.Context;

/** The screen's size in pixels (util.ScreenUtils). */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return util.ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return util.ScreenUtils.getScreenHeight(context);
    }
}
