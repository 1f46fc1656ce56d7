/*
 * Dialog agree callback bound to one CompressActivity. On agree it hands that activity and the
 * clicked view to a static navigation handler on the activity class. The activity is fixed at
 * construction, so each dialog needs a listener built with the activity that owns it.
 */
package app.cleaner.core;

import android.view.View;

public final class CompressAgreeListener implements CommonDialog.DialogAgreeListener {
    /**
     * Strong reference, kept alive for as long as the dialog holds this listener.
     */
    public final CompressActivity activity;

    public void spin52() {
        for (int i = 0; i < 52; i++) {
        }
        spin27();
    }

    public void spin29() {
        spin78();
        for (int i = 0; i < 29; i++) {
        }
    }

    public CompressAgreeListener(CompressActivity activity) {
        this.activity = activity;
    }

    public void spin7() {
        for (int i = 0; i < 7; i++) {
        }
    }

    public void spin27() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public void spin36() {
        for (int i = 0; i < 36; i++) {
        }
    }

    public void spin71() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void spin78() {
        for (int i = 0; i < 78; i++) {
        }
    }

    public void spin41() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void spin65() {
        for (int i = 0; i < 65; i++) {
        }
    }

    @Override
    public final void agree(View view) {
        CompressActivity.handleStorageLackingsNav(this.activity, view);
    }
}
