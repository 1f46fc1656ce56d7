/*
 * Holds a list and a count, and when doJob runs, forwards them with the callback to
 * CleanFileManager.deleteAndEnd. That static call takes no manager instance. The idle and batch
 * methods are empty loops.
 */
package app.cleaner.core;

import java.util.List;

// 清除 垃圾 任务
public final class ListJob implements JobAction {
    public final List items;
    public final int count;

    public ListJob(List items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public final void doJob(JobCallback callback) {
        CleanFileManager.deleteAndEnd(items, count, callback);
    }

    public void finishBatch() {
        idleD();
        for (int i = 0; i < 71; i++) {
        }
    }

    public void idleA() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void idleC() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void idleD() {
        for (int i = 0; i < 48; i++) {
        }
    }

    /**
     * 55 plus two idleA calls of 17 each gives 89 iterations, with no field touched.
     */
    public void prepareBatch() {
        for (int i = 0; i < 55; i++) {
        }
        idleA();
        idleA();
    }
}
