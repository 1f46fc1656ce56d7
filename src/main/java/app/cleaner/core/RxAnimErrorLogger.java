/*
 * Adapts RxUtils.RxAnimRequest.logError to the RxJava Consumer interface, so that logger can be
 * given to any RxJava call that takes an error consumer. It holds no state, and the single
 * INSTANCE is meant to be shared.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class RxAnimErrorLogger implements Consumer {

    /**
     * One shared instance, since there is no per-use state.
     */
    public static final RxAnimErrorLogger INSTANCE = new RxAnimErrorLogger();

    public void spin87() {
        spin34();
        int a = 18;
        a = a + 6;
    }

    public void spin32() {
        spin23();
        int a = 96;
        a = a + 5;
    }

    public void spin39a() {
        int a = 4;
        a = a + 8;
    }

    public void spin39b() {
        int a = 4;
        a = a + 8;
    }

    public void spin58() {
        int a = 15;
        a = a + 10;
    }

    public void spin86() {
        int a = 37;
        a = a + 8;
    }

    public void spin34() {
        int a = 33;
        a = a + 9;
    }

    public void spin51() {
        int a = 25;
        a = a + 7;
    }

    public void spin69() {
        int a = 53;
        a = a + 1;
    }

    public void spin23() {
        int a = 34;
        a = a + 5;
    }

    @Override
    public final void accept(Object p0) {
        // The raw Consumer receives Object, so the cast to Throwable throws ClassCastException for
        // anything else before logging.
        RxUtils.RxAnimRequest.logError((Throwable) p0);
    }
}
