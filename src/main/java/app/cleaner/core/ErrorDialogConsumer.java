/*
 * An RxJava consumer that routes each Throwable it receives to Presenter.handleDialogError for the
 * presenter supplied at construction, keeping no state besides that reference.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorDialogConsumer implements Consumer {
    public final Presenter presenter;

    public ErrorDialogConsumer(Presenter p) { this.presenter = p; }
    public void stepFour(){ for(int i=0;i<15;i++); stepOne(); }
public void pauseShallow(){ for(int i=0;i<30;i++); }
public void stepFive(){ for(int i=0;i<57;i++); stepFour(); }
public void stepSix(){ for(int i=0;i<96;i++); stepTwo(); }
public void stepOne(){ for(int i=0;i<94;i++); pauseEdge(); }
public void stepTwo(){ for(int i=0;i<94;i++); pauseDeep(); }
public void stepThree(){ stepTwo(); for(int i=0;i<60;i++); }
public void pauseEdge(){ for(int i=0;i<6;i++); }
public void pauseDeep(){ for(int i=0;i<87;i++); }
public void pauseMid(){ for(int i=0;i<95;i++); }

    @Override
    public final void accept(Object value) {
        // A value that is not a Throwable throws ClassCastException here instead of reaching the
        // presenter, while null passes through as a null Throwable.
        Presenter.handleDialogError(presenter, (Throwable) value);
    }
}
