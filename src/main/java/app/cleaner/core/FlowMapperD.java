/*
 * Wraps JobRunner.mapFlowD as an RxJava FlowableTransformer, so it can be applied to a Flowable
 * with compose. The single INSTANCE holds no state and can be shared across streams.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperD implements FlowableTransformer {

    /**
     * Reused for every stream, since there is no per-call state.
     */
    public static final FlowMapperD INSTANCE = new FlowMapperD();

    public void spin68() {
        int a = 103;
        a = a + 5;
        spin65();
    }

    public void spin71() {
        int a = 63;
        a = a + 5;
    }

    public void spin59() {
        int a = 114;
        a = a + 6;
        spin71();
        spin71();
    }

    public void spin89() {
        int a = 53;
        a = a + 8;
    }

    public void spin12() {
        int a = 55;
        a = a + 2;
    }

    public void spin65() {
        int a = 104;
        a = a + 3;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // Through raw types, whatever Publisher JobRunner.mapFlowD builds becomes the downstream
        // stream, with no cast or check here.
        return JobRunner.mapFlowD(p0);
    }
}
