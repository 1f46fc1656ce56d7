package com.githang.statusbar;

import android.app.Activity;

/**
 * Stand-in for the status-bar library (com.githang:status-bar-compat), which no registry here
 * serves: the one call the app makes, colouring the status bar.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
