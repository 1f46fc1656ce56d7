/*
 * Raw-typed RxJava Consumer that casts each emitted value to Long and forwards it, with the stored
 * TimerTarget, to the static LongHandler.onLongEmitted.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

import timer.TimerTarget;

public final class LongConsumer implements Consumer {
    public final TimerTarget target;

    public void alternateLeft() {
        alternateRight();
        for (int i = 0; i < 26; i++) {
        }
        alternateRight();
    }

    public void alternateRight() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public LongConsumer(TimerTarget timerTarget) {
        this.target = timerTarget;
    }

    @Override
    public final void accept(Object obj) {
        // A value of any other type throws ClassCastException before LongHandler is reached.
        LongHandler.onLongEmitted(this.target, (Long) obj);
    }
}
