package app.cleaner.core;

import reactive.ValueConsumer;

public final class ErrorToastConsumer implements ValueConsumer {
    public final Presenter presenter;

    public ErrorToastConsumer(Presenter p) { this.presenter = p; }
    public void showAndRepeat(){ for(int i=0;i<88;i++); pauseBrief(); pauseBrief(); }
public void pauseBrief(){ for(int i=0;i<85;i++); }

    @Override
    public final void accept(Object value) {
        Presenter.handleToast(presenter, (Throwable) value);
    }
}
