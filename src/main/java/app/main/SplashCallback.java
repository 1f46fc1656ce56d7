/*
 * Drives a SplashPage from splash ad events. Load marks the page loaded and subscribes a
 * LoadedAction to its source. Show clears the done flag. Skip, time over, error and timeout each
 * finish the page; skip and time over first subscribe their own action to the source. The static
 * loaded and failed handlers apply the same rule: the page is marked done only when the given page
 * is not shown.
 */
package app.main;

import app.ads.AdCallbacks;
import log.Logger;
import text.Texts;

class SplashCallback implements AdCallbacks.SplashListener {

    public final SplashPage owner;

    public SplashCallback(SplashPage owner) {this.owner = owner;}

    @Override
    public void onAdClicked() {
        Logger.info(Texts.text(""));
    }

    @Override
    public void onAdShow() {
        Logger.info(Texts.text(""));
        // done is cleared while the splash ad is on screen.
        owner.setDone(false);

    }

    @Override
    public void onAdSkip() {
        Logger.info(Texts.text(""));
        // SkipAction is subscribed before finishPage, so it runs against the source while the page
        // is still open.
        owner.source.subscribe(new SkipAction(this));
        owner.finishPage();
    }

    public static void reportSplash(SplashCallback splashCallback, Page page) {
        splashCallback.reportSplash(page);
    }

    /**
     * Reports the page's tag, parent tag and title (empty when absent), plus whether the activity
     * is non-null, not finishing and not destroyed.
     */
    private void reportSplash(Page page) {
        Analytics.getInstance().reportEvent(page.getTag(), page.getParentTag(), page.getTitle().orDefault(""), owner.getActivity() != null && !owner.getActivity().isFinishing() && !owner.getActivity().isDestroyed());
    }

    @Override
    public void onAdTimeOver() {
        Logger.info(Texts.text(""));
        owner.source.subscribe(new TimeOutAction(this));
        owner.finishPage();
    }

    @Override
    public void onError(int reason, String info) {
        Logger.info(Texts.text("") + reason + Texts.text("") + info);
        owner.finishPage();
    }

    @Override
    public void onSplashAdLoad() {
        Logger.info(Texts.text(""));

        // loaded is set before the LoadedAction subscription, so that action sees the page as
        // loaded.
        owner.loaded = true;
        owner.source.subscribe(new LoadedAction(this));
    }

    @Override
    public void onTimeout() {
        Logger.info(Texts.text(""));
        owner.finishPage();
    }

    public static void onSplashLoadedStatic(SplashCallback thisRef, Page page) {
        thisRef.handleSplashLoaded(page);
    }

    private void handleSplashLoaded(Page page) {
        // A page that was never shown is marked done; a shown page keeps its current done state.
        if (!page.isShown()) {
            owner.setDone(true);
        }
    }

    public static void onSplashFailedStatic(SplashCallback thisRef, Page page) {
        thisRef.handleSplashFailed(page);
    }

    private void handleSplashFailed(Page page) {
        if (!page.isShown()) {
            owner.setDone(true);
        }
    }

}
