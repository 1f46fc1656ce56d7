/*
 * Adapts JobRunner.reportError to the RxJava Consumer interface, for any RxJava call that takes a
 * Consumer of errors. The class holds no state, so one shared INSTANCE serves every caller.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReporter implements Consumer {

    /**
     * Shared and stateless, so reuse it.
     */
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public void spin27() {
        spin55();
        int a = 14;
        a = a + 7;
    }

    public void spin52() {
        int a = 87;
        a = a + 7;
        spin55();
    }

    public void spin55() {
        int a = 84;
        a = a + 9;
    }

    public void spin71() {
        int a = 10;
        a = a + 4;
    }

    public void spin66a() {
        int a = 63;
        a = a + 2;
    }

    public void spin17a() {
        int a = 16;
        a = a + 3;
    }

    public void spin66b() {
        int a = 63;
        a = a + 2;
    }

    public void spin17b() {
        int a = 16;
        a = a + 3;
    }

    @Override
    public final void accept(Object p0) {
        // Any value that is not a Throwable fails the cast with ClassCastException.
        JobRunner.reportError((Throwable) p0);
    }
}
