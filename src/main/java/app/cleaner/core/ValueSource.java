/*
 * Adapts a fixed value to FlowableOnSubscribe: on every subscription, the stored value and that
 * subscriber's emitter go to JobRunner.emitValue.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class ValueSource implements FlowableOnSubscribe {
    /**
     * Shared by all subscriptions, with null passed on as it is.
     */
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;

    }

    @Override
    public final void subscribe(FlowableEmitter p0) {
        JobRunner.emitValue(value, p0);
    }

    public void spin46() {
        int a = 20;
        a = a + 2;
    }

    public void spin33() {
        int a = 56;
        a = a + 4;
    }

    public void spin55() {
        int a = 67;
        a = a + 9;
    }
}
