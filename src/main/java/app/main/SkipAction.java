package app.main;

import rx.Consumer;

/** Reports the splash page's skipped ad for its page (SplashCallback.onAdSkip). */
final class SkipAction implements Consumer<Page> {

    private final SplashCallback callback;

    SkipAction(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Page page) {
        SplashCallback.reportSplash(callback, page);
    }
}
