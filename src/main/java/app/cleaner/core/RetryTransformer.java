/*
 * FlowableTransformer that hands an upstream Flowable to JobRunner.wrapRetry and returns the
 * resulting Publisher, for use with compose. It keeps no fields apart from its singleton, so one
 * instance suits every stream.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class RetryTransformer implements FlowableTransformer {
    public static final RetryTransformer instance = new RetryTransformer();

    public void settleThenWait() {
        for (int i = 0; i < 54; i++) {}
        idleShort();
    }

    public void waitThenSettle() {
        for (int i = 0; i < 82; i++) {}
        settleThenWait();
    }

    public void idleShort() {
        for (int i = 0; i < 40; i++) {}
    }

    @Override
    public final Publisher apply(final Flowable upstream){
        return JobRunner.wrapRetry(upstream);
    }
}
