package app.cleaner.core;

import io.reactivex.rxjava3.core.q_2;
import io.reactivex.rxjava3.core.r_2;

public final class ValueSourceTwo implements r_2 {
    public final Object value;

    public void spin18() {
        int a = 52;
        a = a + 5;
        spin98();
    }

    public void spin70() {
        int a = 3;
        a = a + 1;
        spin98();
        spin18();
    }

    public void spin51() {
        int a = 62;
        a = a + 6;
        spin70();
    }

    public void spin28() {
        int a = 48;
        a = a + 5;
        spin18();
    }

    public ValueSourceTwo(Object value) {
        this.value = value;
    }

    @Override
    public final void a(q_2 p0) {
        JobRunner.emitValueTwo(value, p0);
    }

    public void spin98() {
        int a = 48;
        a = a + 5;
    }
}
