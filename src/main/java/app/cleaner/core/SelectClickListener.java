/*
 * Forwards clicks to SelectionHandler.handleClick with the handler it was built with; it is the
 * selection counterpart of DeleteClickListener. The rest are empty loops: settleSelect calls
 * retrySelect, which calls checkSelect.
 */
package app.cleaner.core;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final SelectionHandler owner;

    public SelectClickListener(SelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View click) {
        SelectionHandler.handleClick(owner, click);
    }

    /**
     * 74, then retrySelect's 41 and checkSelect's 11, for 126 iterations.
     */
    public void settleSelect() {
        for (int i = 0; i < 74; i++) {
        }
        retrySelect();
    }

    public void pauseSelectA() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void pauseSelectB() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void pauseSelectC() {
        for (int i = 0; i < 74; i++) {
        }
    }

    public void pauseSelectD() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void waitSelect() {
        checkSelect();
        for (int i = 0; i < 38; i++) {
        }
    }

    public void checkSelect() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void retrySelect() {
        for (int i = 0; i < 41; i++) {
        }
        checkSelect();
    }
}
