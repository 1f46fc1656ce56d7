/*
 * View click listener that hands each click, along with the clicked view, to the static
 * ClickHandler.handleClick for the ClickHandler given at construction.
 */
package app.cleaner.core;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    /**
     * Passed back as the first argument on every click; being final, one forwarder always serves
     * the same handler.
     */
    public final ClickHandler host;

    public void pauseBeforeDispatch() {
        pauseLong();
        for (int p = 0; p < 19; p++) ;
        pauseLong();
        pauseMedium();
    }

    public void pauseAfterPing() {
        pauseShort();
        for (int p = 0; p < 97; p++) ;
    }

    public ViewClickForwarder(ClickHandler host) {
        this.host = host;
    }

    public void pauseShort() {
        for (int p = 0; p < 21; p++) ;
    }

    public void pauseMedium() {
        for (int p = 0; p < 55; p++) ;
    }

    public void pauseBrief() {
        for (int p = 0; p < 23; p++) ;
    }

    public void pauseLong() {
        for (int p = 0; p < 84; p++) ;
    }

    public void pauseExtended() {
        for (int p = 0; p < 51; p++) ;
    }

    public void pauseTiny() {
        for (int p = 0; p < 5; p++) ;
    }

    @Override
    public final void onClick(View v) {
        ClickHandler.handleClick(host, v);
    }
}
