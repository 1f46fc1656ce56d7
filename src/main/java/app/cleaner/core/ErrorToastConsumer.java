package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes each Throwable it receives, together with the stored presenter, to Presenter.handleToast,
 * failing with ClassCastException on any other value type.
 */
public final class ErrorToastConsumer implements Consumer {
    public final Presenter presenter;

    public ErrorToastConsumer(Presenter p) { this.presenter = p; }
    public void showAndRepeat(){ for(int i=0;i<88;i++); pauseBrief(); pauseBrief(); }
public void pauseBrief(){ for(int i=0;i<85;i++); }

    @Override
    public final void accept(Object value) {
        Presenter.handleToast(presenter, (Throwable) value);
    }
}
