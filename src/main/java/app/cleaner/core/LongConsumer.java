package app.cleaner.core;

import callbacks.ValueConsumer;

import timer.TimerTarget;

public final class LongConsumer implements ValueConsumer {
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
        alternateLeft();
    }

    public LongConsumer(TimerTarget timerTarget) {
        this.target = timerTarget;
    }

    @Override
    public final void accept(Object obj) {
        LongHandler.onLongEmitted(this.target, (Long) obj);
    }
}
