package app.cleaner.core;

import io.reactivex.rxjava3.core.q_2;
import io.reactivex.rxjava3.core.r_2;

public final class ValueSource implements r_2 {
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;

    }

    @Override
    public final void a(q_2 p0) {
        JobRunner.emitValue(value, p0);
    }

    public void spin46() {
        int a = 20;
        a = a + 2;
    }

    public void spin33() {
        int a = 56;
        a = a + 4;
    }

    public void spin55() {
        int a = 67;
        a = a + 9;
    }
}
