/*
 * Wraps JobRunner.mapFlowM as an RxJava FlowableTransformer, so a Flowable can be passed through
 * it with compose. It keeps no state, so the one INSTANCE can be shared.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class FlowMapperM implements FlowableTransformer {

    public static final FlowMapperM INSTANCE = new FlowMapperM();

    public void spin73() {
        int a = 70;
        a = a + 9;
        spin60();
    }

    public void spin96() {
        spin60();
        int a = 54;
        a = a + 9;
    }

    public void spin60() {
        int a = 86;
        a = a + 5;
    }

    public void spin64() {
        int a = 22;
        a = a + 5;
    }

    @Override
    public final Publisher apply(Flowable p0) {
        // The Publisher from JobRunner.mapFlowM is returned directly, through raw types.
        return JobRunner.mapFlowM(p0);
    }
}
