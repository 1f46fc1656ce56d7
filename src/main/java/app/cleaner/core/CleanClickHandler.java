/*
 * Routes a one-click view event to the static ResultFragment.onCleanClick, passing the fragment
 * captured at construction and the clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class CleanClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    public final ResultFragment owner;

    public CleanClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    public void countTo10() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countTo66() {
        for (int i = 0; i < 66; i++) {}
    }

    public void countTo72() {
        for (int i = 0; i < 72; i++) {}
    }

    /**
     * Keeps no state besides the owner, so every click goes to the same fragment.
     */
    @Override
    public final void click(final View v) {
        ResultFragment.onCleanClick(owner, v);
    }
}
