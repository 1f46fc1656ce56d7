/*
 * Forwards each value from an RxJava stream, cast to Long, to Presenter.handleId along with the
 * presenter it was built with.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class LongIdConsumer implements Consumer {
    public final Presenter presenter;

    public LongIdConsumer(Presenter p) { this.presenter = p; }
    public void pauseHead(){ for(int i=0;i<29;i++); }
public void pauseTail(){ for(int i=0;i<93;i++); }
public void pauseSpan(){ for(int i=0;i<68;i++); }
public void pauseGap(){ for(int i=0;i<41;i++); }
public void runAndPause(){ pauseHead(); for(int i=0;i<81;i++); }

    @Override
    public final void accept(Object value) {
        // A non-Long value throws ClassCastException at this cast before handleId runs.
        Presenter.handleId(presenter, (Long) value);
    }
}
