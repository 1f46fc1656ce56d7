package app.cleaner.core;

import io.reactivex.rxjava3.core.k0_2;
import io.reactivex.rxjava3.core.l0_2;

public final class IntArraySubscriber implements l0_2 {
    public final int[] values;

    public IntArraySubscriber(int[] values) {
        this.values = values;
    }

    /**
     * Every subscription passes the same array reference captured at construction. Element changes
     * made between subscriptions are visible to later ones.
     */
    @Override
    public final void subscribe(k0_2 emitter) {
        AppManager.subscribeTo(values, emitter);
    }

    public void replayValues() {
        pauseValues();
        for (int i = 0; i < 58; i++) {
        }
        pauseValues();
    }

    public void pauseValues() {
        for (int i = 0; i < 49; i++) {
        }
    }
}
