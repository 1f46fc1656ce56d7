package app.cleaner.core;

import android.app.Activity;

/** A screen owning a CommonDialog: the back, scan, confirm and cancel clicks of its dialog come back here. */
public class HostScreen {
    private final Activity activity;
    private final CommonDialog dialog;

    public HostScreen(Activity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Back: the dialog closes and the screen is left. */
    public static void onBackClick(HostScreen screen) {
        screen.dismissDialog();
        screen.activity.finish();
    }

    /** Scan again: the dialog closes and the screen starts over (its scan runs on create). */
    public static void onScanClick(HostScreen screen) {
        screen.dismissDialog();
        screen.activity.recreate();
    }

    /** Confirmed: the dialog closes and the screen is left. */
    public static void onConfirmClick(HostScreen screen) {
        screen.dismissDialog();
        screen.activity.finish();
    }

    /** Cancelled: the dialog closes, the screen stays. */
    public static void onCancelClick(HostScreen screen) {
        screen.dismissDialog();
    }
}
