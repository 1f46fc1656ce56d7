package app.main;

import rx.Consumer;

/** Reports the splash page's ad that ran its time for its page (SplashCallback.onAdTimeOver). */
final class TimeOutAction implements Consumer<Page> {

    private final SplashCallback callback;

    TimeOutAction(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Page page) {
        SplashCallback.reportSplash(callback, page);
    }
}
