package app.cleaner.core;

import android.content.Context;

/** The intelligent-clean pop-up of CleanActionReceiver; this build has no such dialog, so none is shown. */
public final class IntelligentCleanHelper {

    private IntelligentCleanHelper() {
    }

    /** Shows the dialog when there is one; returns whether it was shown. */
    public static boolean showNewIntelligentCleanDialog(Context context) {
        return false;
    }
}
