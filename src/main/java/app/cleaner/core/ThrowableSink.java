package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A stateless Consumer that passes each Throwable to the static Presenter.logThrowable. The shared
 * INSTANCE lets every subscription reuse one object instead of allocating a new consumer.
 */
public final class ThrowableSink implements Consumer {
    public static final ThrowableSink INSTANCE = new ThrowableSink();
    public void sinkIdle(){ for(int i=0;i<77;i++); }
public void sinkRest(){ for(int i=0;i<50;i++); }
public void sinkAndWait(){ for(int i=0;i<89;i++); sinkRest(); }

    @Override
    public final void accept(Object value) {
        Presenter.logThrowable((Throwable) value);
    }
}
