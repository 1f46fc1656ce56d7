/*
 * Converts dp values to pixels for a given context by delegating to util.ScreenUtils.dp2px.
 */
package display;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return util.ScreenUtils.dp2px(context, dp);
    }
}
