/*
 * Bundles a manager, two lists and a count into a JobAction. Each doJob call hands them, together
 * with the given callback, to CleanFileManager.runDeleteFiles. The remaining methods are empty
 * loops.
 */
package app.cleaner.core;

import java.util.List;

// 垃圾清除 任务
public final class MultiListJob implements JobAction {
    public final CleanFileManager owner;
    public final List items;
    /**
     * The second list, passed as the argument right after items. Both lists are kept by reference,
     * not copied.
     */
    public final List extras;
    public final int count;

    public MultiListJob(CleanFileManager owner, List items, List extras, int count) {
        this.owner = owner;
        this.items = items;
        this.extras = extras;
        this.count = count;
    }

    @Override
    public final void doJob(JobCallback callback) {
        CleanFileManager.runDeleteFiles(owner, items, extras, count, callback);
    }

    /**
     * 82 plus pauseMultiA's 20 gives 102 iterations.
     */
    public void settleMulti() {
        for (int i = 0; i < 82; i++) {
        }
        pauseMultiA();
    }

    public void pauseMultiA() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void pauseMultiB() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void pauseMultiC() {
        for (int i = 0; i < 11; i++) {
        }
    }

    public void pauseMultiD() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void pauseMultiE() {
        for (int i = 0; i < 53; i++) {
        }
    }
}
