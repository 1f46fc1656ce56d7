/*
 * Turns a ClickHelper.OneClickRequest.ClickEvent into a call on the static
 * ResultFragment.onHeaderClick. It passes the fragment stored at construction together with the
 * clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class HeaderClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    /**
     * Final and set once, so every click from this handler reaches the same fragment.
     */
    public final ResultFragment owner;

    public HeaderClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    public void countTo45ThenTo13() {
        for (int i = 0; i < 45; i++) {}
    }

    public void countTo23() {
        for (int i = 0; i < 23; i++) {}
    }

    /**
     * A static dispatch with the owner as the first argument. The owner is passed exactly as
     * stored, including null.
     */
    @Override
    public final void click(final View v) {
        ResultFragment.onHeaderClick(owner, v);
    }

    public void countTo57AfterTo45() {
        countTo45ThenTo13();
        for (int i = 0; i < 57; i++) {}
    }

    public void countTo64() {
        for (int i = 0; i < 64; i++) {}
    }

    public void countTo77() {
        for (int i = 0; i < 77; i++) {}
    }

    public void countTo12() {
        for (int i = 0; i < 12; i++) {}
    }

    public void countTo13AfterTo45() {
        countTo45ThenTo13();
        for (int i = 0; i < 13; i++) {}
    }

    public void countTo71() {
        for (int i = 0; i < 71; i++) {}
    }

    public void countTo86Between23s() {
        countTo23();
        for (int i = 0; i < 86; i++) {}
        countTo23();
    }
}
