package app.cleaner.core;

import timer.TimerTarget;

/** Hands a countdown tick (from LongConsumer) to its timer owner. */
public final class LongHandler {

    private LongHandler() {
    }

    public static void onLongEmitted(TimerTarget target, Long value) {
        target.onTick(value);
    }
}
