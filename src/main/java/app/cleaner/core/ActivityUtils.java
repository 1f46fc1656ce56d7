/*
 * Applies the platform's fade-in and fade-out transition, the same pair for opening a screen and
 * for going back.
 */
package app.cleaner.core;

import android.app.Activity;

/**
 * Screen transition animations.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Takes effect only when called right after startActivity or finish.
     */
    public static void startOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void backOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
