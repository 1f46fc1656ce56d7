/*
 * Adapts a JobAction to FlowableOnSubscribe through JobRunner.emitJobAlt. Each subscriber's
 * emitter is passed, together with the same stored job, on every subscription.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class JobSourceAlt implements FlowableOnSubscribe {
    /**
     * Set once in the constructor and shared by all subscriptions.
     */
    public final JobAction job;

    public JobSourceAlt(JobAction job) {
        this.job = job;

    }

    @Override
    public final void subscribe(FlowableEmitter p0) {
        JobRunner.emitJobAlt(job, p0);
    }

    public void spin55() {
        int a = 13;
        a = a + 10;
    }

    public void spin17() {
        int a = 54;
        a = a + 9;
    }

    public void spin71() {
        int a = 54;
        a = a + 5;
    }
}
