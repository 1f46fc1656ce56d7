/*
 * Handles interstitial ad events for a LaunchPage and coordinates with the page's timeout. On load
 * it marks the ad ready and, if the timeout is still active, cancels it and finishes the page. On
 * ready it cancels any active timeout, marks the page loaded, subscribes a ReadyAction to the page
 * source and calls onAdReady. Show is forwarded to the page; a click closes the activity after a
 * delay keyed by slot; and dismiss finishes the page only the first time.
 */
package app.main;

import app.facade.AdsFacade;
import log.Logger;
import text.Texts;

class InterstitialCallback implements AdsFacade.Formats.Interstitial.Listener {

    public final LaunchPage owner;
    public final String slot;
    /**
     * Starts true and is cleared on the first dismiss, so repeated onAdDismiss calls finish the
     * page only once.
     */
    private boolean dismissOnce;

    private void reportStatus(Page page) {
        Analytics.getInstance().reportEvent(page.getTag(), page.getParentTag(), page.getTitle().orDefault(""), owner.getActivity() != null && !owner.getActivity().isFinishing() && !owner.getActivity().isDestroyed());
    }

    public InterstitialCallback(LaunchPage owner, String slot) {
        this.owner = owner;
        this.slot = slot;
        this.dismissOnce = true;
    }

    @Override
    public void onAdLoaded() {
        Logger.info(Texts.text(""));

        // adReady is set before the timeout check, so the page sees it even when no timeout is
        // pending.
        owner.adReady = true;

        if (owner.timeoutActive) {
            // Removing the pending timeout task keeps it from firing after this path has already
            // finished the page.
            LaunchPage.getHandler(owner).removeCallbacks(LaunchPage.getTimeoutTask(owner));
            owner.finishPage();
        }
    }

    @Override
    public void onAdProgress(int i) {
        Logger.log(Texts.text(""), i);
    }

    @Override
    public void onInteractionLoad() {
        Logger.info(Texts.text(""));
    }

    @Override
    public void onReady() {
        Logger.info(Texts.text(""));

        // Unlike onAdLoaded, this path cancels the timeout without finishing the page, which stays
        // open to show the ad.
        if (owner.timeoutActive) {
            LaunchPage.getHandler(owner).removeCallbacks(LaunchPage.getTimeoutTask(owner));
        }
        owner.loaded = true;
        owner.source.subscribe(new ReadyAction(this));
        owner.onAdReady();
    }

    @Override
    public void onAdShow() {
        Logger.info(Texts.text(""));
        owner.onAdShown();
    }

    @Override
    public void onAdClicked() {
        Logger.info(Texts.text(""));
        // The slot string and a CloseAction travel with the activity to ActivityCloser.
        ActivityCloser.finishAfterDelay(owner.getActivity(), slot, new CloseAction(this));
    }

    @Override
    public void onAdDismiss() {
        if (dismissOnce) {
            dismissOnce = false;
            Logger.info(Texts.text(""));
            owner.finishPage();
        }

    }

    @Override
    public void onAdSkip() {
        Logger.info(Texts.text(""));
    }

    @Override
    public void onError(int errorCode, String code) {
        Logger.log(Texts.text(""), errorCode, code);
    }

    public static void reportStatusStatic(InterstitialCallback adListener, Page page) {
        adListener.reportStatus(page);
    }


}
