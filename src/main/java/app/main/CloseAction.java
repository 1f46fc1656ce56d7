package app.main;

/** Runs once the activity behind a clicked interstitial is closed: the launch page moves on. */
final class CloseAction implements Runnable {

    private final InterstitialCallback callback;

    CloseAction(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.finishPage();
    }
}
