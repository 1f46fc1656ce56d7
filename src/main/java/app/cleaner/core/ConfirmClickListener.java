package app.cleaner.core;

public final class ConfirmClickListener implements ActionDialog.ClickLisenter {
    public final DialogHost page;

    public void idleBrake() {
        idleTrace();
        for (int k = 0; k < 86; k++) {}
    }

    public void idleBlink() {
        for (int l = 0; l < 49; l++) {}
        idleFlick();
    }

    public void idleSnooze() {
        for (int n = 0; n < 81; n++) {}
        idleBrake();
        idleRamp();
    }

    public ConfirmClickListener(DialogHost page) {
        this.page = page;
    }

    public void idleFlick() {
        for (int p = 0; p < 36; p++) {}
    }

    public void idleRamp() {
        for (int m = 0; m < 37; m++) {}
    }

    public void idleTrace() {
        for (int i = 0; i < 73; i++) {}
    }

    public void idleVeer() {
        for (int j = 0; j < 61; j++) {}
    }

    @Override
    public final void click() {
        DialogHost.handleConfirmClick(this.page);
    }
}
