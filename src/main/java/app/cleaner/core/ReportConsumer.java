/*
 * Single shared Rx consumer that casts each emitted item to String and passes it to
 * ConsumerCallbacks.onReport.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReportConsumer implements Consumer {
    public static final ReportConsumer INSTANCE = new ReportConsumer();

    public void reportStepOne() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void reportStepTwo() {
        for (int i = 0; i < 21; i++) {
        }
    }

    public void reportStepThree() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void reportStepFour() {
        for (int i = 0; i < 50; i++) {
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object o) {
        // An item of any other type throws ClassCastException at the cast, so onReport never sees
        // it.
        ConsumerCallbacks.onReport((String) o);
    }
}
