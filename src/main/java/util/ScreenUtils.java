/*
 * Reads the display metrics from resources for screen size, and converts between pixels and dp
 * with the density factor.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and pixel/dp conversion helpers.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int toDp(Context context, int px) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 100
        // px at density 2.75 is about 36.36, giving 36.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // Same rounding: 16 dp at density 2.75 is 44.0, plus 0.5 gives 44.5, which truncates to 44
        // px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float pxToDp(Context context, int px) {
        // No rounding here: 100 px at density 2.75 gives about 36.36.
        return px / metrics(context).density;
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }
}
