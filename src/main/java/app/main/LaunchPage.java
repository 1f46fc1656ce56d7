package app.main;

import android.os.Handler;
import android.os.Looper;

import app.facade.AdsFacade;

/**
 * The launch page of a page chain: it loads an interstitial (slot = the page's parent tag, as the
 * pages of a chain share its tag) as soon as it is created. In view, it shows a ready ad at once;
 * otherwise it waits for the ad until a timeout and then moves on (InterstitialCallback moves it
 * on when the ad comes in time or is dismissed). After a splash page it holds its switch back
 * until its ad shows.
 */
public class LaunchPage extends PageFragment implements SwitchablePage {

    /** How long the page waits in view for its interstitial. */
    private static final long AD_TIMEOUT = 3000L;

    public boolean adReady;
    public boolean timeoutActive;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onTimeout;
    private String slot = "";
    private boolean transition;
    private SwitchablePage.Callback callback;

    @Override
    public int getLayoutId() {
        return R.layout.misc2_page;
    }

    @Override
    public void onPageEnter(String pageTag) {
        super.onPageEnter(pageTag);
        if (source.isPresent()) {
            slot = source.get().getParentTag();
        }
        AdsFacade.Formats.Interstitial.load(getActivity(), slot, new InterstitialCallback(this, slot));
    }

    @Override
    public boolean onPageShown(String pageTag) {
        super.onPageShown(pageTag);
        if (transition) {
            return true;
        }
        if (adReady && AdsFacade.Formats.Interstitial.show(getActivity(), slot)) {
            return true;
        }
        timeoutActive = true;
        handler.postDelayed(timeoutTask, AD_TIMEOUT);
        return false;
    }

    private void onTimeout() {
        timeoutActive = false;
        finishPage();
    }

    /** The interstitial is ready: shown at once when the page waits for it in view. */
    @Override
    public void onAdReady() {
        super.onAdReady();
        if (timeoutActive) {
            timeoutActive = false;
            AdsFacade.Formats.Interstitial.show(getActivity(), slot);
        }
    }

    /** The interstitial is on screen: a switch held back for it goes ahead. */
    public void onAdShown() {
        if (callback != null) {
            SwitchablePage.Callback held = callback;
            callback = null;
            held.onAdShow();
        }
    }

    @Override
    public void onPageExit(String pageTag) {
        super.onPageExit(pageTag);
        handler.removeCallbacks(timeoutTask);
        AdsFacade.Formats.Interstitial.destroy(getActivity(), slot);
    }

    /** Shows a ready interstitial before the switch to this page. */
    @Override
    public void prepare() {
        transition = adReady && AdsFacade.Formats.Interstitial.show(getActivity(), slot);
    }

    /** Whether the switch waits for the ad to show. */
    @Override
    public boolean hasTransition() {
        return transition;
    }

    @Override
    public void setCallback(SwitchablePage.Callback callback) {
        this.callback = callback;
    }

    public static Handler getHandler(LaunchPage page) {
        return page.handler;
    }

    public static Runnable getTimeoutTask(LaunchPage page) {
        return page.timeoutTask;
    }
}
