/*
 * Serves as the ObservableOnSubscribe source for an Observable. On every subscription it calls
 * AppManager.subscribeTo with the stored int array and that subscription's own emitter.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class IntArraySubscriber implements ObservableOnSubscribe {
    /**
     * The array reference is kept, not copied, so later writes by the caller change what
     * subsequent subscriptions receive.
     */
    public final int[] values;

    public IntArraySubscriber(int[] values) {
        this.values = values;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AppManager.subscribeTo(values, emitter);
    }

    /**
     * 49, then 58, then 49 again, for 156 iterations.
     */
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
