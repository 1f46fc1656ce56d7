/*
 * Wraps a ScanTaskExecutor so its scan can go wherever a Runnable is accepted. Each run calls the
 * static ScanTaskExecutor.runScan with the executor given at construction.
 */
package app.cleaner.core;

public final class ScanRunnable implements Runnable {
    /**
     * Fixed at construction, so every run scans with the same executor.
     */
    public final ScanTaskExecutor scanner;

    public void idleSpin() {
        for (int k = 0; k < 91; k++) {}
        idleSettle();
    }

    public void idleDrain() {
        idleCount();
        for (int l = 0; l < 85; l++) {}
    }

    public ScanRunnable(ScanTaskExecutor scanner) {
        this.scanner = scanner;
    }

    public void idleHold() {
        for (int i = 0; i < 76; i++) {}
    }

    public void idleSettle() {
        for (int n = 0; n < 16; n++) {}
    }

    public void idleCount() {
        for (int m = 0; m < 44; m++) {}
    }

    public void idleRest() {
        for (int j = 0; j < 73; j++) {}
    }

    @Override
    public final void run() {
        ScanTaskExecutor.runScan(this.scanner);
    }
}
