package app.cleaner.core;

import functions.ObjectConsumer;

public final class RubbishSizeConsumer implements ObjectConsumer {
    public final RubbishSizeUpdater owner;

    public final int index;

    public void pulse() {
        for (int i = 0; i < 6; i++) {
        }
        tick();
    }

    public void rest() {
        for (int i = 0; i < 23; i++) {
        }
        warmUpSecond();
    }

    public RubbishSizeConsumer(RubbishSizeUpdater rubbishSizeUpdater, int i) {
        this.owner = rubbishSizeUpdater;
        this.index = i;
    }

    public void warmUpSecond() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void tick() {
        for (int i = 0; i < 43; i++) {
        }
    }

    @Override // functions.ObjectConsumer
    public final void accept(Object t) {
        RubbishSizeUpdater.onSizeUpdated(this.owner, this.index, (Long) t);
    }
}
