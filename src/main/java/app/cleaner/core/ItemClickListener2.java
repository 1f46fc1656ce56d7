/*
 * Sends each click on its view to ProtocolDialog.handleClick with the dialog captured at
 * construction. It differs from ActionClickListener only in which static ProtocolDialog method it
 * calls. The pauseClick methods are empty loops.
 */
package app.cleaner.core;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ProtocolDialog owner;

    public ItemClickListener2(ProtocolDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View click) {
        ProtocolDialog.handleClick(owner, click);
    }

    public void pauseClickC() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void pauseClickB() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void pauseClickD() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void pauseClickA() {
        for (int i = 0; i < 70; i++) {
        }
    }

    public void pauseClickE() {
        for (int i = 0; i < 82; i++) {
        }
    }

    /**
     * pauseClickC's 57, then 72, for 129 iterations.
     */
    public void settleClick() {
        pauseClickC();
        for (int i = 0; i < 72; i++) {
        }
    }
}
