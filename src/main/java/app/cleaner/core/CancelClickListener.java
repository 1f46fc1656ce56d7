/*
 * Dialog click callback that forwards a cancel action to HostScreen.onCancelClick, passing the
 * HostScreen captured at construction.
 */
package app.cleaner.core;

public final class CancelClickListener implements CommonDialog.ClickLisenter {
    public final HostScreen owner;
    public CancelClickListener(HostScreen owner) {
        this.owner = owner;
    }

    public void runMainSteps() {
        for (int i = 0; i < 32; i++) {
        }
        startStage();
        finishStage();
    }

    public void prepareStage() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void finishStage() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void startStage() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void pollStage() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void commitStage() {
        for (int i = 0; i < 29; i++) {
        }
    }

    @Override // app.ui.screens.CommonDialog.ClickLisenter
    public final void click() {
        // The callback takes no arguments, so the owner stored at construction is the only context
        // the handler receives.
        HostScreen.onCancelClick(this.owner);
    }
}
