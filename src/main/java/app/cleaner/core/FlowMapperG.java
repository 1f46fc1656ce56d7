/*
 * Wraps JobRunner.mapFlowG as an RxJava FlowableTransformer for use with compose, shared through
 * one stateless INSTANCE.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperG implements FlowableTransformer {

    public static final FlowMapperG INSTANCE = new FlowMapperG();

    public void spin88() {
        int a = 21;
        a = a + 7;
        spin100();
    }

    public void spin100() {
        int a = 5;
        a = a + 9;
    }

    public void spin80() {
        int a = 44;
        a = a + 3;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // The Publisher from JobRunner.mapFlowG is returned as it is.
        return JobRunner.mapFlowG(p0);
    }
}
