package app.cleaner.core;

import android.content.Context;

/** Converts between dp and pixels with the screen's density (util.ScreenUtils). */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return util.ScreenUtils.dp2px(context, dp);
    }

    public static int px2dip(Context context, int px) {
        return util.ScreenUtils.toDp(context, px);
    }
}
