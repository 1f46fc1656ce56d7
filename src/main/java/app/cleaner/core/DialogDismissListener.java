/*
 * Forwards a dialog's dismiss event to HomeFragment.onDialogDismissed with the fragment stored at
 * construction and the dismissed DialogInterface. The idle methods run only empty loops, some
 * chaining into others (idleE calls idleD, which calls idleH), and onDismiss calls none of them.
 */
package app.cleaner.core;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public void idleA() {
        for (int i = 0; i < 29; i++) ;
        idleF();
    }

    public void idleB() {
        for (int i = 0; i < 73; i++) ;
        idleE();
    }

    public void idleC() {
        idleH();
        for (int i = 0; i < 20; i++) ;
    }

    public void idleD() {
        idleH();
        for (int i = 0; i < 25; i++) ;
    }

    public void idleE() {
        idleD();
        for (int i = 0; i < 85; i++) ;
    }

    public DialogDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void idleF() {
        for (int i = 0; i < 100; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 51; i++) ;
    }

    public void idleH() {
        for (int i = 0; i < 88; i++) ;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        HomeFragment.onDialogDismissed(this.fragment, dialogInterface);
    }
}
