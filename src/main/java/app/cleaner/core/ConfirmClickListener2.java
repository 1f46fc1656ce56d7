/*
 * Binds a DialogManager and a FunInfo to a click listener, so that a click calls
 * DialogManager.dismissOnExitAction with both values and the clicked view. The helper methods only
 * run empty loops, calling each other in fixed pairs.
 */
package app.cleaner.core;

import android.view.View;

//此应用功能 按钮 监听

public final class ConfirmClickListener2 implements android.view.View.OnClickListener {
    public final DialogManager viewModel;
    /**
     * Captured once and passed on every click, so acting on a different FunInfo requires building
     * a new listener.
     */
    public final FunInfo settings;

    public ConfirmClickListener2(DialogManager viewModel, FunInfo settings) {
        this.viewModel = viewModel;
        this.settings = settings;
    }

    @Override
    public final void onClick(View click) {
        DialogManager.dismissOnExitAction(viewModel, settings, click);
    }

    /**
     * pauseConfirmC gives 45, the own loop 8 and pauseConfirmD 42, for 95 iterations.
     */
    public void finishConfirm() {
        pauseConfirmC();
        for (int i = 0; i < 8; i++) {
        }
        pauseConfirmD();
    }

    public void pauseConfirmA() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void pauseConfirmB() {
        for (int i = 0; i < 68; i++) {
        }
    }

    public void settleConfirm() {
        pauseConfirmB();
        for (int i = 0; i < 16; i++) {
        }
    }

    public void pauseConfirmC() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void pauseConfirmD() {
        for (int i = 0; i < 42; i++) {
        }
    }
}
