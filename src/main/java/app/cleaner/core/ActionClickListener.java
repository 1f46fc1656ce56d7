/*
 * Routes each click back into ProtocolDialog.handleAction, passing the dialog given at
 * construction and the clicked view. The other methods only run empty counted loops.
 */
package app.cleaner.core;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ProtocolDialog owner;

    public ActionClickListener(ProtocolDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View click) {
        ProtocolDialog.handleAction(owner, click);
    }

    public void pauseAction() {
        for (int i = 0; i < 53; i++) {
        }
    }

    /**
     * 43 iterations here plus two pauseAction calls of 53 each gives 149, and no field is read or
     * written.
     */
    public void settleAction() {
        for (int i = 0; i < 43; i++) {
        }
        pauseAction();
        pauseAction();
    }
}
