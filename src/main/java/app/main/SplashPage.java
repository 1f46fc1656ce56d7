package app.main;

import android.view.ViewGroup;

import app.ads.AdSdk;

/**
 * The splash page of a page chain: when it comes into view it loads its splash ad (placement = the
 * page's parent tag: the pages of a chain share its tag, and the ad layer keeps one loader per
 * placement) into its own view; SplashCallback moves the chain on when the ad is over or missing.
 */
public class SplashPage extends PageFragment {

    @Override
    public int getLayoutId() {
        return R.layout.misc2_page;
    }

    @Override
    public boolean onPageShown(String pageTag) {
        super.onPageShown(pageTag);
        source.subscribe(new ResultAccept(this));
        return true;
    }

    @Override
    public void onPageExit(String pageTag) {
        super.onPageExit(pageTag);
        if (source.isPresent()) {
            AdSdk.SplashAds.destroy(getActivity(), source.get().getParentTag());
        }
    }

    /** Loads the page's splash ad into the page's view. */
    public static void applyPage(SplashPage owner, Page page) {
        AdSdk.SplashAds.loadSplash2(owner.getActivity(), page.getParentTag(), (ViewGroup) owner.requireView(),
                new SplashCallback(owner));
    }
}
