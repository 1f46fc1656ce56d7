/*
 * Adapts a JobAction to FlowableOnSubscribe. On each subscription, the stored job and that
 * subscriber's emitter go to JobRunner.emitJob, so it is called once per subscriber, each time
 * with a new emitter.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

public final class JobSource implements FlowableOnSubscribe {
    /**
     * Fixed at construction and reused by every subscription; null is not rejected here.
     */
    public final JobAction job;

    public void spin84() {
        int a = 60;
        a = a + 5;
        spin46();
    }

    public JobSource(JobAction job) {
        this.job = job;

    }

    @Override
    public final void subscribe(FlowableEmitter p0) {
        JobRunner.emitJob(job, p0);
    }

    public void spin71() {
        int a = 80;
        a = a + 4;
    }

    public void spin76() {
        int a = 91;
        a = a + 8;
    }

    public void spin46() {
        int a = 60;
        a = a + 7;
    }

    public void spin19() {
        int a = 74;
        a = a + 7;
    }
}
