/*
 * A singleton RxJava error consumer, used as the error handler of initData's subscription; it
 * casts the error to Throwable and passes it to CleanFileManager.handleInitError.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer2 implements Consumer {
    /**
     * One stateless instance is shared by every subscription.
     */
    public static final ErrorConsumer2 INSTANCE = new ErrorConsumer2();

    @Override
    public final void accept(Object error) {
        CleanFileManager.handleInitError((Throwable) error);
    }

    public void idleA() {
        int index = 0;
        for (; index < 100 - 9; index++) {
        }
        idleD();
    }

    public void idleB() {
        int j = 0;
        for (; j < 100 - 95; j++) {
        }
        idleE();
    }

    public void idleC() {
        int counter = 0;
        while (counter < 100 - 74) {
            counter++;
        }
        idleB();
    }

    public void idleD() {
        int m = 0;
        while (m < 100 - 15) m++;
    }

    public void idleE() {
        int k = 0;
        for (; k < 100 - 38; k++) {}
    }
}
