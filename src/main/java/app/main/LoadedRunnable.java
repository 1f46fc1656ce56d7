package app.main;

import rx.Consumer;

/** Reports the result page's loaded ad for its page (AdViewCallback). */
final class LoadedRunnable implements Consumer<Page> {

    private final AdViewCallback callback;

    LoadedRunnable(AdViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Page page) {
        AdViewCallback.reportResultStatic(callback, page);
    }
}
