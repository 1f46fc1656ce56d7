/*
 * Routes a dialog's dismissal to AdManager.handleDismiss, passing the manager and activity
 * captured at construction along with the dismissed dialog, so the manager can react when the
 * dialog goes away. The three idleSpin methods run empty loops and touch no field.
 */
package app.main;

import android.app.Activity;
import android.content.DialogInterface;

public final class AdDismissListener implements DialogInterface.OnDismissListener {
    public final AdManager manager;
    public final Activity activity;

    public AdDismissListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AdManager.handleDismiss(manager, activity, dialog);
    }

    public void idleSpin80() {
        for (int i = 0; i < 80; i++) { }
    }

    public void idleSpin98B() {
        for (int i = 0; i < 98; i++) { }
    }

    public void idleSpin70C() {
        for (int i = 0; i < 70; i++) { }
    }
}
