/*
 * Dialog click callback that forwards a scan action to HostScreen.onScanClick, using the
 * HostScreen stored at construction.
 */
package app.cleaner.core;

public final class ScanClickListener implements CommonDialog.ClickLisenter {
    public final HostScreen owner;
    public ScanClickListener(HostScreen owner) {
        this.owner = owner;
    }

    public void runPhaseOne() {
        runPhaseTwo();
        for (int i = 0; i < 82; i++) {
        }
        pauseBriefly();
    }

    public void runPhaseTwo() {
        for (int i = 0; i < 54; i++) {
        }
        finishDelay();
    }

    public void runPhaseThree() {
        finishDelay();
        for (int i = 0; i < 13; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitBriefly() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void settleDelay() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public void finishDelay() {
        for (int i = 0; i < 58; i++) {
        }
    }

    @Override // app.ui.screens.CommonDialog.ClickLisenter
    public final void click() {
        // Holds no state besides the owner, so one instance can serve repeated clicks and each
        // click makes the same call.
        HostScreen.onScanClick(this.owner);
    }
}
