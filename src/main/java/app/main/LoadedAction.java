package app.main;

import rx.Consumer;

/** Marks the splash page ready once its ad has loaded (SplashCallback.onSplashAdLoad). */
final class LoadedAction implements Consumer<Page> {

    private final SplashCallback callback;

    LoadedAction(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Page page) {
        SplashCallback.onSplashLoadedStatic(callback, page);
    }
}
