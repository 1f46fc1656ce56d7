package app.cleaner.core;

import io.reactivex.rxjava3.core.o_2;
import io.reactivex.rxjava3.core.u_2;

import org.reactivestreams.c_2;

public final class FlowMapperV implements u_2 {

    public static final FlowMapperV INSTANCE = new FlowMapperV();

    public void spin31() {
        int a = 116;
        a = a + 9;
        spin31();
    }

    public void spin30() {
        int a = 70;
        a = a + 8;
    }

    @Override
    public final c_2 b(o_2 p0) {
        return JobRunner.mapFlowV(p0);
    }
}
