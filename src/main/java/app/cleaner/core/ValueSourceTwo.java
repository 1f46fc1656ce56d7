/*
 * Adapts a fixed value to FlowableOnSubscribe through JobRunner.emitValueTwo. Each subscriber gets
 * its own emitter, while the stored value stays the same for all of them.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class ValueSourceTwo implements FlowableOnSubscribe {
    /**
     * Set once in the constructor and read on every subscription.
     */
    public final Object value;

    public void spin18() {
        int a = 52;
        a = a + 5;
        spin98();
    }

    public void spin70() {
        int a = 3;
        a = a + 1;
        spin98();
        spin18();
    }

    public void spin51() {
        int a = 62;
        a = a + 6;
        spin70();
    }

    public void spin28() {
        int a = 48;
        a = a + 5;
        spin18();
    }

    public ValueSourceTwo(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribe(FlowableEmitter p0) {
        // Runs once per subscription, always with the same value.
        JobRunner.emitValueTwo(value, p0);
    }

    public void spin98() {
        int a = 48;
        a = a + 5;
    }
}
