/*
 * Forwards a one-click view event to the static ResultFragment.onResultActionClick. It passes the
 * fragment stored at construction and the clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class ResultActionClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    public final ResultFragment owner;

    public ResultActionClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    public void countTo29ThenTo72() {
        for (int i = 0; i < 29; i++) {}
        countTo72();
    }

    public void countTo72ThenTo96() {
        countTo72();
        for (int i = 0; i < 96; i++) {}
    }

    public void countTo72() {
        for (int i = 0; i < 72; i++) {}
    }

    /**
     * Passes the owner first and the view second, unchanged.
     */
    @Override
    public final void click(final View v) {
        ResultFragment.onResultActionClick(owner, v);
    }
}
