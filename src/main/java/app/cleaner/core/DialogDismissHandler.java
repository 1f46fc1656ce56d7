/*
 * Forwards a dialog's dismiss event to the static SplashActivity.onPrivacyDialogDismiss, supplying
 * the activity captured at construction along with the dismissed dialog. This lets the activity's
 * logic run without the activity itself implementing the listener interface.
 */
package app.cleaner.core;

import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * The listener keeps a strong reference to this activity, so the activity stays reachable for
     * as long as anything holds this listener.
     */
    public final SplashActivity owner;

    public void pauseOne() {
        for (int i = 0; i < 29; i++) ;
        pauseSeven();
    }

    public void pauseTwo() {
        for (int i = 0; i < 72; i++) ;
        pauseFour();
    }

    public void pauseThree() {
        pauseFour();
        for (int i = 0; i < 100; i++) ;
    }

    public DialogDismissHandler(SplashActivity owner) {
        this.owner = owner;
    }

    public void pauseFour() {
        for (int i = 0; i < 66; i++) ;
    }

    public void pauseFive() {
        for (int i = 0; i < 8; i++) ;
    }

    public void pauseSix() {
        for (int i = 0; i < 33; i++) ;
    }

    public void pauseSeven() {
        for (int i = 0; i < 97; i++) ;
    }

    public void pauseEight() {
        for (int i = 0; i < 75; i++) ;
    }

    public void pauseNine() {
        for (int i = 0; i < 48; i++) ;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SplashActivity.onPrivacyDialogDismiss(owner, dialog);
    }
}
