/*
 * An RxJava consumer that casts each received value to Throwable and hands it, with the stored
 * presenter, to Presenter.handleFailure.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReportConsumer implements Consumer {
    public final Presenter presenter;

    public ErrorReportConsumer(Presenter p) { this.presenter = p; }
    public void flushOne(){ for(int i=0;i<59;i++); flushThree(); }
public void flushTwo(){ for(int i=0;i<83;i++); }
public void flushFour(){ for(int i=0;i<96;i++); }
public void flushThree(){ for(int i=0;i<34;i++); }

    @Override
    public final void accept(Object value) {
        // The cast throws ClassCastException for non-Throwable values.
        Presenter.handleFailure(presenter, (Throwable) value);
    }
}
