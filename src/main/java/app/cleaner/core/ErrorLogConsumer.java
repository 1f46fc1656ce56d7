/*
 * Sends each Throwable passed to it to Presenter.handleError. The other error consumers in this
 * package differ only in which Presenter handler receives the same cast Throwable.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final Presenter presenter;

    public ErrorLogConsumer(Presenter p) { this.presenter = p; }
    public void settle(){ for(int i=0;i<45;i++); hold(); }
public void breathe(){ for(int i=0;i<73;i++); }
public void hold(){ for(int i=0;i<36;i++); cool(); }
public void linger(){ for(int i=0;i<43;i++); }
public void warmUp(){ for(int i=0;i<11;i++); settle(); }
public void rest(){ for(int i=0;i<22;i++); settle(); }
public void drift(){ for(int i=0;i<48;i++); }
public void cool(){ for(int i=0;i<89;i++); }
public void idle(){ for(int i=0;i<40;i++); }

    @Override
    public final void accept(Object value) {
        // A null value passes the cast and reaches handleError as null, while any non-Throwable
        // throws ClassCastException.
        Presenter.handleError(presenter, (Throwable) value);
    }
}
