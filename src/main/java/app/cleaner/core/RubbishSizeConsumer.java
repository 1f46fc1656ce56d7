/*
 * Adapts an RxJava Consumer to RubbishSizeUpdater. Each accepted value is cast to Long and passed,
 * together with the stored owner and index, to the static onSizeUpdated. A value that is not a
 * Long makes accept throw ClassCastException.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class RubbishSizeConsumer implements Consumer<Object> {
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

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object t) {
        RubbishSizeUpdater.onSizeUpdated(this.owner, this.index, (Long) t);
    }
}
