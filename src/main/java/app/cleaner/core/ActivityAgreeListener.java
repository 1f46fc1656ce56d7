/*
 * Stateless dialog agree callback that forwards the clicked view to a static handler on
 * CompressActivity; every dialog using it shares one instance.
 */
package app.cleaner.core;

import android.view.View;

public final class ActivityAgreeListener implements CommonDialog.DialogAgreeListener {
    /**
     * One instance is enough because the class has no other fields to vary between uses.
     */
    public static final ActivityAgreeListener INSTANCE = new ActivityAgreeListener();

    public void spin65() {
        spin38();
        for (int i = 0; i < 65; i++) {
        }
        spin26();
    }

    public void spin26() {
        for (int i = 0; i < 26; i++) {
        }
    }

    public void spin38() {
        for (int i = 0; i < 38; i++) {
        }
    }

    @Override
    public final void agree(View view) {
        CompressActivity.handleBackPressedNoop(view);
    }
}
