package util;

import android.content.Context;

/** Looks up a layout's id by its name (0 when there is none). */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
