package app.cleaner.core;

public final class ConfirmClickListener implements CommonDialog.ClickLisenter {
    public final HostScreen owner;
    public ConfirmClickListener(HostScreen owner) {
        this.owner = owner;
    }

    public void runStepOne() {
        for (int i = 0; i < 22; i++) {
        }
        runStepTwo();
    }

    public void runStepTwo() {
        for (int i = 0; i < 62; i++) {
        }
    }

    @Override // app.ui.screens.CommonDialog.ClickLisenter
    public final void click() {
        HostScreen.onConfirmClick(this.owner);
    }
}
