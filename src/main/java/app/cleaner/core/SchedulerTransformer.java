/*
 * FlowableTransformer that routes an upstream Flowable through JobRunner.wrapFlow and returns the
 * Publisher it builds. It has no per-stream fields, so the one shared instance can be passed to
 * compose for any stream. Raw generic types mean the element type is not checked here.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class SchedulerTransformer implements FlowableTransformer {
    public static final SchedulerTransformer instance = new SchedulerTransformer();

    public void settleThenWait() {
        for (int i = 0; i < 37; i++) {}
        idleShort();
    }

    public void waitThenSettle() {
        for (int i = 0; i < 65; i++) {}
        settleThenWait();
    }

    public void idleShort() {
        for (int i = 0; i < 28; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 46; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 77; i++) {}
    }

    @Override
    public final Publisher apply(final Flowable upstream){
        return JobRunner.wrapFlow(upstream);
    }
}
