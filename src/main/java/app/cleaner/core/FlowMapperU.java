/*
 * Wraps JobRunner.mapFlowU as an RxJava FlowableTransformer for use with compose. The class keeps
 * no state, so the single INSTANCE can be shared by every stream it is applied to.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperU implements FlowableTransformer {

    /**
     * Shared because the transformer has no per-stream state.
     */
    public static final FlowMapperU INSTANCE = new FlowMapperU();

    public void spin73() {
        int a = 121;
        a = a + 8;
        spin7();
    }

    public void spin78() {
        spin18();
        int a = 86;
        a = a + 10;
    }

    public void spin65() {
        int a = 77;
        a = a + 10;
        spin78();
    }

    public void spin7() {
        int a = 92;
        a = a + 8;
        spin11();
    }

    public void spin100() {
        int a = 115;
        a = a + 2;
    }

    public void spin52() {
        int a = 115;
        a = a + 4;
    }

    public void spin87() {
        int a = 119;
        a = a + 7;
    }

    public void spin18() {
        int a = 93;
        a = a + 10;
    }

    public void spin11() {
        int a = 89;
        a = a + 4;
    }

    public void spin30() {
        int a = 38;
        a = a + 6;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // Raw types let any Flowable through; JobRunner.mapFlowU decides the element types and
        // returns the Publisher used downstream.
        return JobRunner.mapFlowU(p0);
    }
}
