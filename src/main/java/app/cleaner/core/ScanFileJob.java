/*
 * Job that runs a full storage scan for one clean type. scanFileByType creates it when the type is
 * waiting and has never been scanned, and JobRunner runs it after a 50 ms delay.
 */
package app.cleaner.core;

public final class ScanFileJob implements JobAction {
    public final int type;
    public void idleMediumE() {
        int a = 0;
        for (; a < 100 - 49; a++) {
        }
    }

    public void idleLongC() {
        int bLoop = 0;
        for (; bLoop < 100 - 30; bLoop++) {}
        idleMediumE();
    }

    public ScanFileJob(CleanFileManager manager, int type, boolean onlyCallBackWhenScanned) {
        this.manager = manager;
        this.type = type;
        this.onlyCallBackWhenScanned = onlyCallBackWhenScanned;
    }

    public final CleanFileManager manager;
    public final boolean onlyCallBackWhenScanned;

    /**
     * Passes the callback through, so the event built by getAndRestoreFile ends the job.
     */
    @Override
    public final void doJob(JobCallback callback) {
        manager.runScanJob(type, onlyCallBackWhenScanned, callback);
    }
}
