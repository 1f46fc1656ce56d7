/*
 * Plugs into CommonDialog as an OtherInitViewInterface. initView passes the stored DialogManager
 * and FunInfo, along with the dialog, to DialogManager.bindExitActionView. ConfirmClickListener2
 * takes the same pair of types for clicks.
 */
package app.cleaner.core;

public final class SummaryInitViewInterface implements CommonDialog.OtherInitViewInterface {
    public final DialogManager viewModel;
    public final FunInfo settings;

    public SummaryInitViewInterface(DialogManager viewModel, FunInfo settings) {
        this.viewModel = viewModel;
        this.settings = settings;
    }

    @Override
    public final void initView(CommonDialog commonDialog) {
        DialogManager.bindExitActionView(viewModel, settings, commonDialog);
    }

    public void repeatSummary() {
        for (int i = 0; i < 48; i++) {
        }
    }

    public void pauseSummaryA() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public void finishSummary() {
        repeatSummary();
        for (int i = 0; i < 64; i++) {
        }
    }

    public void settleSummary() {
        pauseSummaryB();
        for (int i = 0; i < 30; i++) {
        }
    }

    /**
     * pauseSummaryB's 86, then 66, for 152 iterations; settleSummary differs only in its 30-step
     * loop.
     */
    public void waitSummary() {
        pauseSummaryB();
        for (int i = 0; i < 66; i++) {
        }
    }

    public void pauseSummaryB() {
        for (int i = 0; i < 86; i++) {
        }
    }
}
