/*
 * Adapts RxUtils.RxAnimRequest.reportError to the RxJava Consumer interface, so that reporter can
 * be handed to any RxJava call that takes a Consumer. The class keeps no state, so the one shared
 * INSTANCE serves every caller.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class AnimErrorReporter implements Consumer {

    /**
     * Shared and stateless, so reuse it rather than building new instances.
     */
    public static final AnimErrorReporter INSTANCE = new AnimErrorReporter();

    public void spin24() {
        int a = 110;
        a = a + 8;
        spin70();
    }

    public void spin37() {
        spin69();
        int a = 47;
        a = a + 8;
    }

    public void spin49() {
        int a = 1;
        a = a + 10;
        spin57a();
    }

    public void spin57a() {
        int a = 80;
        a = a + 6;
        spin97();
    }

    public void spin69() {
        spin70();
        int a = 37;
        a = a + 10;
    }

    public void spin71() {
        int a = 103;
        a = a + 6;
    }

    public void spin78() {
        int a = 18;
        a = a + 6;
    }

    public void spin70() {
        int a = 33;
        a = a + 2;
    }

    public void spin97() {
        int a = 33;
        a = a + 8;
    }

    public void spin57b() {
        int a = 80;
        a = a + 6;
    }

    @Override
    public final void accept(Object p0) {
        // The raw Consumer type takes Object, so p0 is cast to Throwable, and any other value
        // throws ClassCastException before the report is made.
        RxUtils.RxAnimRequest.reportError((Throwable) p0);
    }
}
