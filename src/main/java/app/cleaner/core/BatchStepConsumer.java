/*
 * Adapts an RxJava Consumer to CleanFileManager.forwardScanResult. Each received item is handed on
 * together with the owning manager and the index fixed at construction. The remaining methods run
 * empty loops and touch neither field.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

// 扫描进度 观察者 往下传递了 扫描进度结果
public final class BatchStepConsumer implements Consumer {
    public final CleanFileManager owner;
    /**
     * Fixed per instance and forwarded unchanged with every item, so each distinct index value
     * needs its own consumer.
     */
    public final int index;

    public BatchStepConsumer(CleanFileManager owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * With the raw Consumer type any Object can arrive here, and an item that is not a CleanEvent
     * fails the cast with ClassCastException before the manager is called.
     */
    @Override
    public final void accept(Object item) {
        CleanFileManager.forwardScanResult(owner, index, (CleanEvent) item);
    }

    /**
     * Traced iteration count: pauseStep gives 46, the own loop 37 and pauseMedium 98, for 181 in
     * total.
     */
    public void runBatchAndFlush() {
        pauseStep();
        for (int i = 0; i < 37; i++) {
        }
        pauseMedium();
    }

    public void finishPass() {
        pauseShort();
        for (int i = 0; i < 78; i++) {
        }
    }

    public void pauseShort() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void pauseMedium() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void pauseLong() {
        for (int i = 0; i < 99; i++) {
        }
    }

    public void pauseBrief() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void pauseStep() {
        for (int i = 0; i < 46; i++) {
        }
    }

    public void pauseExtended() {
        for (int i = 0; i < 98; i++) {
        }
    }
}
