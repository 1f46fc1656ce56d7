/*
 * Adapts the cancel callback interface to ScanTaskExecutor. The executor is captured at
 * construction, and each call() hands it to the static ScanTaskExecutor.handleCancelCall, so the
 * callback does nothing of its own beyond forwarding.
 */
package app.cleaner.core;

public final class ScanCallback implements CancelDialogHelper.CancleCallBBack {
    public final ScanTaskExecutor taskHandler;

    public ScanCallback(ScanTaskExecutor taskHandler) {
        this.taskHandler = taskHandler;
    }

    @Override
    public final void call() {
        // The stored executor is passed explicitly to the static handler; a null one given at
        // construction is forwarded as is.
        ScanTaskExecutor.handleCancelCall(taskHandler);
    }

    public void runIdleEightyThreeLoop() {
        runIdleEightLoop();
        for (int i = 0; i < 83; ++i) { }
        runIdleEightLoop();
    }

    public void runIdleSeventyFiveLoop() {
        for (int i = 0; i < 75; ++i) { }
        runIdleSeventyFiveBLoop();
    }

    public void runIdleSixtyBLoop() {
        for (int i = 0; i < 60; ++i) { }
        runIdleEightyFourBLoop();
    }

    public void runIdleSeventyFiveBLoop() {
        for (int i = 0; i < 75; ++i) { }
    }

    public void runIdleEightLoop() {
        for (int i = 0; i < 8; ++i) { }
    }

    public void runIdleEightyFourBLoop() {
        for (int i = 0; i < 84; ++i) { }
    }
}
