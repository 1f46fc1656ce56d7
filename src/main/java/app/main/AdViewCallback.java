/*
 * Reacts to native ad events on behalf of a ResultFragment. On load it stores the ad view, marks
 * the fragment loaded, subscribes a LoadedRunnable to the fragment's page source and signals
 * readiness. A click hides the ad container. Close and error both hide the container and reveal
 * the fragment's root view.
 */
package app.main;

import android.view.View;

import app.ads.AdCallbacks;
import log.Logger;
import text.Texts;

class AdViewCallback implements AdCallbacks.AdListener {

    public final ResultFragment owner;

    public AdViewCallback(ResultFragment owner) {this.owner = owner;}

    @Override
    public void onClick() {
        Logger.info(Texts.text(""));
        ResultFragment.getAdContainer(owner).setVisibility(View.GONE);
    }

    /**
     * Reports the page's tag, parent tag and title (empty when absent), plus whether the activity
     * is still alive, meaning non-null, not finishing and not destroyed.
     */
    private void reportResult(Page page) {
        Analytics.getInstance().reportEvent(page.getTag(), page.getParentTag(), page.getTitle().orDefault(""), owner.getActivity() != null && !owner.getActivity().isFinishing() && !owner.getActivity().isDestroyed());
    }

    @Override
    public void onClosed() {
        Logger.info(Texts.text(""));
        ResultFragment.getAdContainer(owner).setVisibility(View.GONE);
        ResultFragment.getRootView(owner).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int i, String s) {
        Logger.info(Texts.text("") + i + Texts.text("") + s);
        // Only the error path checks the container and root view for null; onClick and onClosed
        // dereference them directly.
        if (ResultFragment.getAdContainer(owner) != null) {
            ResultFragment.getAdContainer(owner).setVisibility(View.GONE);
        }
        if (ResultFragment.getRootView(owner) != null) {
            ResultFragment.getRootView(owner).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaded(View adView) {
        Logger.info(Texts.text(""));
        // A null view returns early, leaving loaded false and skipping onAdReady.
        if (adView == null) {
            return;
        }
        // loaded and the stored ad view are set before onAdReady, so by the time the fragment is
        // notified it can find the view in onPageShown.
        owner.loaded = true;
        ResultFragment.setAdView(owner, adView);
        owner.source.subscribe(new LoadedRunnable(this));
        owner.onAdReady();
    }

    @Override
    public void onAdShow() {
        Logger.info(Texts.text(""));
    }

    /**
     * Static bridge that lets other classes in the package trigger the private report.
     */
    public static void reportResultStatic(AdViewCallback thisRef, Page thisPage) {
        thisRef.reportResult(thisPage);
    }

}
