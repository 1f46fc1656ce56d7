package app.cleaner.core;

import android.content.Context;
import android.content.Intent;

/** The intelligent-clean pop-up of CleanActionReceiver: the auto-clean dialog (AutoCleanDialogActivity). */
public final class IntelligentCleanHelper {

    private IntelligentCleanHelper() {
    }

    /** Shows the dialog; returns whether it was shown. */
    public static boolean showNewIntelligentCleanDialog(Context context) {
        context.startActivity(new Intent(context, AutoCleanDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
