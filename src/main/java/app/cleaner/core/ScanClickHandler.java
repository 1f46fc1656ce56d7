/*
 * Routes a one-click view event to the static ResultFragment.onScanClick, passing the stored
 * fragment and the clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class ScanClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    public final ResultFragment owner;

    public ScanClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void click(final View v) {
        ResultFragment.onScanClick(owner, v);
    }

    public void countTo5() {
        for (int i = 0; i < 5; i++) {}
    }

    public void countTo10() {
        for (int i = 0; i < 10; i++) {}
    }
}
