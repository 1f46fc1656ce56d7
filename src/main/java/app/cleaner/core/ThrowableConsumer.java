/*
 * Stateless RxJava Consumer that forwards each error to SameImgCleaner.handleError through one
 * shared instance.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableConsumer implements Consumer<Object> {
    /**
     * Safe to share because the class has no fields besides this instance.
     */
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public void idleStep1() {
        idleStep3();
        for (int i = 0; i < 11; i++) {
            
        }
    }
    public void idleStep2() {
        for (int i = 0; i < 60; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 20; i++) {
            
        }
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable would throw ClassCastException instead of reaching the
        // handler.
        SameImgCleaner.handleError((Throwable) obj);
    }
}
