/*
 * Provides a stateless predicate that casts each item to ScanStatus and asks
 * CleanFileManager.isWaitingStatus whether it counts as waiting. Since the class holds no fields,
 * every caller uses the single INSTANCE. The other methods only run empty loops.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

// 此任务 是 等待中 的 任务
public final class ItemFilter implements AppendOnlyLinkedArrayList.NonThrowingPredicate {
    /**
     * The single shared instance; there is no per-use state to reset between tests.
     */
    public static final ItemFilter INSTANCE = new ItemFilter();

    @Override
    public final boolean test(Object item) {
        // An item that is not a ScanStatus throws ClassCastException. A null item passes the cast
        // and reaches isWaitingStatus as null.
        ScanStatus status = (ScanStatus) item;
        return CleanFileManager.isWaitingStatus(status);
    }

    public void retryFilter() {
        for (int i = 0; i < 96; i++) {
        }
        settleFilter();
    }

    public void checkFilter() {
        for (int i = 0; i < 98; i++) {
        }
        waitFilter();
    }

    public void waitFilter() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void idleFilter() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public void pauseFilter() {
        for (int i = 0; i < 97; i++) {
        }
    }

    public void settleFilter() {
        for (int i = 0; i < 41; i++) {
        }
        waitFilter();
    }
}
