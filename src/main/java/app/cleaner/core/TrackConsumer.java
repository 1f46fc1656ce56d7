/*
 * Single shared Rx consumer that casts each emitted item to String and hands it to
 * ConsumerCallbacks.onTrack.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class TrackConsumer implements Consumer {
    /**
     * The class has no fields, so this one instance can be shared by any number of subscriptions.
     */
    public static final TrackConsumer INSTANCE = new TrackConsumer();

    public void trackStepOne() {
        beginTracking();
        for (int i = 0; i < 17; i++) {
        }
    }

    public void trackStepTwo() {
        for (int i = 0; i < 49; i++) {
        }
        flushTracking();
    }

    public void trackStepThree() {
        beginTracking();
        for (int i = 0; i < 91; i++) {
        }
    }

    public void trackStepFour() {
        for (int i = 0; i < 32; i++) {
        }
        trackStepTwo();
    }

    public void flushTracking() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void beginTracking() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void endTracking() {
        for (int i = 0; i < 62; i++) {
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object o) {
        // An item that is not a String throws ClassCastException here instead of reaching onTrack.
        ConsumerCallbacks.onTrack((String) o);
    }
}
