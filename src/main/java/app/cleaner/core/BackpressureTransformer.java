/*
 * Stateless FlowableTransformer that lets a stream be composed through JobRunner.wrapBackpressure
 * and returns the resulting Publisher. It has no instance fields, so the single shared instance
 * can serve any stream.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class BackpressureTransformer implements FlowableTransformer {
    public static final BackpressureTransformer instance = new BackpressureTransformer();

    public void waitThenSettle() {
        for (int i = 0; i < 85; i++) {}
        settleShort();
    }

    public void settleShort() {
        for (int i = 0; i < 9; i++) {}
        idleShort();
    }

    public void idleShort() {
        for (int i = 0; i < 16; i++) {}
    }

    /**
     * Raw Flowable and Publisher types are used, so no element type is checked at compile time
     * here.
     */
    @Override
    public final Publisher apply(final Flowable upstream){
        return JobRunner.wrapBackpressure(upstream);
    }
}
