/*
 * Adapts a one-click view event to the static ResultFragment.onListClick. It passes the fragment
 * given at construction and the clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class ListClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    public final ResultFragment owner;

    public ListClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    /**
     * The only behaviour of the handler. The owner is fixed, so one instance always targets one
     * fragment.
     */
    @Override
    public final void click(final View v) {
        ResultFragment.onListClick(owner, v);
    }

    public void countTo6ThenTo57() {
        for (int i = 0; i < 6; i++) {}
    }

    public void countTo86ThenTo57() {
        for (int i = 0; i < 86; i++) {}
        countTo57Between6s();
    }

    public void countTo57Between6s() {
        countTo6ThenTo57();
        for (int i = 0; i < 57; i++) {}
        countTo6ThenTo57();
    }

    public void countTo73() {
        for (int i = 0; i < 73; i++) {}
    }

    public void countTo90() {
        for (int i = 0; i < 90; i++) {}
    }
}
