/*
 * Routes errors from an RxJava stream to the static BitmapHandler.handleError through a Consumer
 * that holds no state, so one shared instance can serve every subscriber.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    /**
     * Created eagerly when the class loads; it has no fields, so reusing it across subscriptions
     * carries nothing over between them.
     */
    public static final ErrorConsumer instance = new ErrorConsumer();

    public void pauseRoundOne() {
        for (int i = 0; i < 65; i++) ;
        pauseRoundSix();
    }

    public void pauseRoundTwo() {
        for (int i = 0; i < 74; i++) ;
        pauseRoundSix();
    }

    public void pauseRoundThree() {
        for (int i = 0; i < 64; i++) ;
        pauseRoundOne();
    }

    public void pauseRoundFour() {
        for (int i = 0; i < 75; i++) ;
        pauseRoundFive();
    }

    public void pauseRoundFive() {
        for (int i = 0; i < 29; i++) ;
    }

    public void pauseRoundSix() {
        for (int i = 0; i < 85; i++) ;
    }

    public void pauseRoundSeven() {
        for (int i = 0; i < 25; i++) ;
    }

    public void pauseRoundEight() {
        for (int i = 0; i < 42; i++) ;
    }

    @Override
    public final void accept(Object error) {
        // The cast expects only Throwables here, as on an error path; any other value throws
        // ClassCastException.
        BitmapHandler.handleError((Throwable) error);
    }
}
