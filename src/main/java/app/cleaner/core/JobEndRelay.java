/*
 * JobCallback that forwards each job end, with its payload and success flag, to JobRunner.relayEnd
 * along with the FlowableEmitter fixed at construction. It has the same shape as EndJobHandler but
 * calls a different static handler.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class JobEndRelay implements JobCallback {
    public final FlowableEmitter emitter;

    public void warmUpSettle() {
        idleMedium();
        for (int i = 0; i < 69; i++) {}
    }

    public JobEndRelay(final FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    public void orbit() {
        for (int i = 0; i < 64; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 66; i++) {}
    }

    public void bloom() {
        for (int i = 0; i < 70; i++) {}
    }

    public void linger() {
        for (int i = 0; i < 41; i++) {}
    }

    /**
     * Holds no state besides the final emitter, so every call reaches relayEnd with the same
     * emitter.
     */
    @Override
    public final void endJob(final Object payload, final boolean succeeded){
        JobRunner.relayEnd(emitter, payload, succeeded);
    }
}
