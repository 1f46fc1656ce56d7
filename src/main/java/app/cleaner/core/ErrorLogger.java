/*
 * Adapts JobRunner.logError to the RxJava Consumer interface, so it can be passed wherever a
 * Throwable consumer is taken. The one INSTANCE holds no state and can be shared.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public void spin6() {
        spin52();
        int a = 2;
        a = a + 10;
    }

    public void spin52() {
        int a = 39;
        a = a + 2;
    }

    public void spin24() {
        int a = 110;
        a = a + 5;
    }

    public void spin90() {
        int a = 72;
        a = a + 1;
    }

    public void spin84() {
        int a = 97;
        a = a + 9;
    }

    @Override
    public final void accept(Object p0) {
        // Casts to Throwable, and non-Throwable values throw ClassCastException.
        JobRunner.logError((Throwable) p0);
    }
}
