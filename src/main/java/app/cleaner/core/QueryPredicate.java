/*
 * Filter for the query stream built by IoToUiObservableQuery. It holds the requested clean types
 * and the scanned-only flag, and test casts each subject event to CleanEvent and defers to
 * CleanFileManager.isQueryOperationFor. It implements RxJava's NonThrowingPredicate, which extends
 * Predicate, so Flowable.filter accepts it.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

public final class QueryPredicate implements AppendOnlyLinkedArrayList.NonThrowingPredicate {
    public void idleD() {
        int a = 0;
        while (a < 100 - 37) { a = a + 1; }
        idleG();
        idleB();
    }

    public void idleB() {
        idleF();
        int index = 0;
        for (; index < 100 - 44; index++) {}
    }

    public void idleC() {
        idleH();
        int k = 0;
        while (k < 100 - 9) {
            k = k + 1;
        }
        idleI();
    }

    public void idleF() {
        int i = 0;
        while (i < 100 - 30) {
            i++;
        }
        idleC();
    }

    public void idleE() {
        idleA();
        int s = 0;
        while (s < 100 - 59) { s += 1; }
    }

    /**
     * The caller's varargs array is stored as given, without a copy.
     */
    public final int[] types;
    /**
     * When true, events without results (null list or never scanned) are filtered out.
     */
    public final boolean onlyCallBackWhenScanned;

    public QueryPredicate(int[] types, boolean onlyCallBackWhenScanned) {
        this.types = types;
        this.onlyCallBackWhenScanned = onlyCallBackWhenScanned;
    }

    public void idleA() {
        int xyz = 0;
        while (xyz < 100 - 9) {
            xyz += 1;
        }
    }

    public void idleG() {
        int cnt = 0;
        while (cnt < 100 - 77) { cnt = cnt + 1; }
    }

    public void idleH() {
        int tick = 0;
        while (tick < 100 - 44) {
            tick = tick + 1;
        }
    }

    public void idleI() {
        int bit = 0;
        while (bit < 100 - 44) {
            bit++;
        }
    }

    /**
     * The cast assumes the subject only carries CleanEvent objects; anything else would throw
     * ClassCastException here.
     */
    @Override
    public final boolean test(Object event) {
        return CleanFileManager.isQueryOperationFor(this.types, this.onlyCallBackWhenScanned, (CleanEvent) event);
    }
}
