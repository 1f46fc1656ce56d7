/*
 * View.OnClickListener that forwards each click, with the clicked view, to the static
 * ViewClickHandler.handleClick together with the stored handler.
 */
package app.cleaner.core;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final ViewClickHandler handler;

    public void openPanel() {
        for (int i = 0; i < 20; i++) {
        }
        blinkRow();
        highlightRow();
    }

    public void closePanel() {
        for (int i = 0; i < 6; i++) {
        }
        hidePanel();
    }

    public ViewClickListener(ViewClickHandler viewClickHandler) {
        this.handler = viewClickHandler;
    }

    public void hidePanel() {
        for (int i = 0; i < 68; i++) {
        }
    }

    public void showPanel() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void expandRow() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void collapseRow() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public void highlightRow() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void blinkRow() {
        for (int i = 0; i < 55; i++) {
        }
    }

    @Override
    public final void onClick(View view) {
        // The handler is fixed at construction, so one instance serves one handler; handleClick
        // can still tell several views apart by the view argument.
        ViewClickHandler.handleClick(this.handler, view);
    }
}
