package app.cleaner.core;

import app.widget.AdElementView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** Base of the clean screens (junk, WeChat): a work fragment over a result fragment, with ad slots. */
public abstract class BaseCleanActivity extends BaseActivity {
    /** Result text the work fragment leaves for turnResult(). */
    public String mResultString = "";

    @Override
    public BasePresenter2 initPresenter() {
        return null;
    }

    public abstract AdElementView getElementFullScreenImgAdView();

    public abstract FrameLayout getSplashAdView();

    /** The work is done: show the result page. */
    public abstract void turnResult();

    public abstract void backButton(boolean hasAd);

    /** Closes a shown full-screen ad first; true when back was taken by it. */
    public boolean backAd() {
        AdElementView adView = getElementFullScreenImgAdView();
        if (adView != null && adView.getVisibility() == View.VISIBLE && adView.getChildCount() > 0) {
            adView.removeAllViews();
            adView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void addFragment(int containerId, Fragment hideFragment, Fragment showFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hideFragment != null) {
            transaction.hide(hideFragment);
        }
        if (!showFragment.isAdded()) {
            transaction.add(containerId, showFragment, tag);
        } else {
            transaction.show(showFragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }
}
