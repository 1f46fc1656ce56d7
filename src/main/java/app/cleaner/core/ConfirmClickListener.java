/*
 * Confirm callback usable by both ActionDialog and CommonDialog. The constructor used decides
 * which of page and owner is set. click then routes to DialogHost.handleConfirmClick or to
 * HostScreen.onConfirmClick.
 */
package app.cleaner.core;

public final class ConfirmClickListener implements ActionDialog.ClickLisenter, CommonDialog.ClickLisenter {
    public final DialogHost page;
    public final HostScreen owner;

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

    /**
     * Leaves owner null, so click takes the DialogHost branch as long as page is non-null.
     */
    public ConfirmClickListener(DialogHost page) {
        this.page = page;
        this.owner = null;
    }

    /**
     * Leaves page null, so click always takes the HostScreen branch. The same happens if the other
     * constructor receives null.
     */
    public ConfirmClickListener(HostScreen owner) {
        this.page = null;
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
        // Routing depends only on whether page is set.
        if (this.page != null) {
            DialogHost.handleConfirmClick(this.page);
        } else {
            HostScreen.onConfirmClick(this.owner);
        }
    }
}
