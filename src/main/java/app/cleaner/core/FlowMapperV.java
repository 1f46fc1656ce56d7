/*
 * Wraps JobRunner.mapFlowV as an RxJava FlowableTransformer for compose, through one shared,
 * stateless INSTANCE.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperV implements FlowableTransformer {

    public static final FlowMapperV INSTANCE = new FlowMapperV();

    public void spin31() {
        int a = 116;
        a = a + 9;
    }

    public void spin30() {
        int a = 70;
        a = a + 8;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // Returns JobRunner.mapFlowV's Publisher unchanged.
        return JobRunner.mapFlowV(p0);
    }
}
