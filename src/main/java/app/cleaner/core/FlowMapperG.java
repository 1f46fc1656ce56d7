package app.cleaner.core;

import io.reactivex.rxjava3.core.o_2;
import io.reactivex.rxjava3.core.u_2;

import org.reactivestreams.c_2;

public final class FlowMapperG implements u_2 {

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
    public final c_2 b(o_2 p0) {
        return JobRunner.mapFlowG(p0);
    }
}
