/*
 * A Runnable wrapper that, when run on whatever thread or executor receives it, calls the static
 * ScanTaskRunner.runScanTask with the runner given at construction.
 */
package app.cleaner.core;

public final class ScanTask implements Runnable {
    public final ScanTaskRunner owner;

    public ScanTask(final ScanTaskRunner owner) {
        this.owner = owner;
    }

    public void countTo40() {
        for (int i = 0; i < 40; i++) {}
    }

    public void countTo65() {
        for (int i = 0; i < 65; i++) {}
    }

    /**
     * Does no work itself. Every run, including repeated ones, makes the same call with the same
     * owner.
     */
    @Override
    public final void run() {
        ScanTaskRunner.runScanTask(owner);
    }

    public void countTo31() {
        for (int i = 0; i < 31; i++) {}
    }

    public void countTo83ThenTo99() {
        for (int i = 0; i < 83; i++) {}
        countTo40Then99Then65();
    }

    public void countTo40Then99Then65() {
        countTo40();
        for (int i = 0; i < 99; i++) {}
        countTo65();
    }
}
