/*
 * Wraps one ScanStatus and a count as a JobAction, and doJob passes both with the supplied
 * callback to CleanFileManager.runScanFromDb. Unlike CountedListJob and MultiListJob, it carries
 * no manager instance, so the static call gets no owner.
 */
package app.cleaner.core;

// 扫描任务
public final class ItemJob implements JobAction {
    public final int count;
    public final ScanStatus item;

    public ItemJob(int count, ScanStatus item) {
        this.count = count;
        this.item = item;
    }

    @Override
    public final void doJob(JobCallback callback) {
        CleanFileManager.runScanFromDb(count, item, callback);
    }

    public void pauseItemA() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void pauseItemB() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void pauseItemC() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void pauseItemD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseItemE() {
        for (int i = 0; i < 44; i++) {
        }
    }

    /**
     * 99 iterations, then pauseItemB's 47, for 146.
     */
    public void settleItem() {
        for (int i = 0; i < 99; i++) {
        }
        pauseItemB();
    }
}
