package app.main;

import rx.Consumer;

/** Reports the launch page's ready interstitial for its page (InterstitialCallback.onReady). */
final class ReadyAction implements Consumer<Page> {

    private final InterstitialCallback callback;

    ReadyAction(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Page page) {
        InterstitialCallback.reportStatusStatic(callback, page);
    }
}
