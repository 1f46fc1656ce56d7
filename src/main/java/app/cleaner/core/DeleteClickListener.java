/*
 * Forwards each click on its view to SelectionHandler.handleDeleteClick, together with the handler
 * given at construction. The other methods form short chains of empty loops; for example,
 * retryDelete runs 52 iterations, then finishDelete's 42 and pauseDeleteE's 20.
 */
package app.cleaner.core;

import android.view.View;

// 删除确认对话框
public final class DeleteClickListener implements android.view.View.OnClickListener {
    /**
     * Never reassigned after construction, so every click reaches the same handler.
     */
    public final SelectionHandler owner;

    public DeleteClickListener(SelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SelectionHandler.handleDeleteClick(owner, view);
    }

    public void settleDelete() {
        pauseDeleteD();
        for (int i = 0; i < 59; i++) {
        }
    }

    /**
     * checkDelete runs first (pauseDeleteB's 87, then 46), followed by 6 more, for 139 iterations.
     */
    public void waitDelete() {
        checkDelete();
        for (int i = 0; i < 6; i++) {
        }
    }

    public void finishDelete() {
        for (int i = 0; i < 42; i++) {
        }
        pauseDeleteE();
    }

    /**
     * Traced total: 5 here, then settleDelete's call to pauseDeleteD for 61 and its own 59, giving
     * 125.
     */
    public void pauseDeleteA() {
        for (int i = 0; i < 5; i++) {
        }
        settleDelete();
    }

    public void checkDelete() {
        pauseDeleteB();
        for (int i = 0; i < 46; i++) {
        }
    }

    public void retryDelete() {
        for (int i = 0; i < 52; i++) {
        }
        finishDelete();
    }

    public void pauseDeleteC() {
        for (int i = 0; i < 22; i++) {
        }
    }

    public void pauseDeleteB() {
        for (int i = 0; i < 87; i++) {
        }
    }

    public void pauseDeleteE() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void pauseDeleteD() {
        for (int i = 0; i < 61; i++) {
        }
    }
}
