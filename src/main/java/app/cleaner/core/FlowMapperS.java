/*
 * Wraps JobRunner.mapFlowS as an RxJava FlowableTransformer, so it can be applied to any Flowable
 * with compose. The class has no fields besides INSTANCE, so one shared object serves all streams.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperS implements FlowableTransformer {

    public static final FlowMapperS INSTANCE = new FlowMapperS();

    public void spin56() {
        int a = 91;
        a = a + 1;
    }

    public void spin99() {
        spin56();
        int a = 63;
        a = a + 10;
    }

    public void spin54() {
        int a = 14;
        a = a + 5;
    }

    public void spin92() {
        int a = 35;
        a = a + 7;
    }

    public void spin98() {
        int a = 82;
        a = a + 7;
    }

    public void spin58() {
        int a = 30;
        a = a + 1;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // The input Flowable goes straight to JobRunner.mapFlowS, and its Publisher becomes the
        // result.
        return JobRunner.mapFlowS(p0);
    }
}
