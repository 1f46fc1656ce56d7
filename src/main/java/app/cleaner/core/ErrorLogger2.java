/*
 * Error consumer for RxJava subscriptions that hands every Throwable to JobRunner.logError. It
 * keeps no per-stream state, so one shared instance can serve every subscription.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger2 implements Consumer<Throwable> {
    public static final ErrorLogger2 instance = new ErrorLogger2();

    public void settleThenWait() {
        for (int i = 0; i < 95; i++) {}
        idleTiny();
    }

    public void settleAfterWait() {
        for (int i = 0; i < 84; i++) {}
        idleTiny();
    }

    public void waitThenSettle() {
        for (int i = 0; i < 45; i++) {}
        midBlock();
    }

    public void idleShort() {
        for (int i = 0; i < 29; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 82; i++) {}
    }

    public void midBlock() {
        for (int i = 0; i < 47; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 8; i++) {}
    }

    /**
     * Given as the error consumer of subscribe, it makes failures reach JobRunner.logError instead
     * of RxJava's global error handler.
     */
    @Override
    public final void accept(final Throwable t){
        JobRunner.logError(t);
    }
}
