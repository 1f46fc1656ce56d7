/*
 * Builds a chain of Page descriptions from an AdConfig and returns it wrapped in a Maybe.
 * createRequest makes an AdRequest, fills in its displayed number and parameter key, then branches
 * on request.stage. RESULT and PRIMARY build linked pages whose previous link follows stage, then
 * primary, then fallback. Every page in the chain shares the config's tag. TRACK only records an
 * analytics event, so the Maybe wraps a null page, as it also does for any unlisted stage.
 */
package app.main;

import androidx.annotation.Nullable;

import app.facade.AdsFacade.Session;
import rx.Maybe;
import text.Texts;

import java.util.Random;

public class AdRequestFactory {

    /**
     * adNumber and extra go straight to AdRequests.create. The resulting AdRequest is shared by
     * every page built in this call.
     */
    public static Maybe<Page> createRequest(AdConfig request, int adNumber, @Nullable String extra) {

        Page page = null;

        AdRequest adRequest = AdRequests.create(adNumber, extra);

        Random random = new Random();
        // nextInt(16) yields 0..15, so with a baseNumber of 40 the stored string lies between "40"
        // and "55". A fresh Random is created on each call.
        adRequest.displayNumber = String.valueOf(random.nextInt(16) + adRequest.baseNumber);

        // paramKey is formatted from baseNumber. ResultFragment reads the page parameter under
        // this key to fill its title.
        adRequest.paramKey = String.format(Texts.text(""), adRequest.baseNumber);

        switch (request.stage) {
            case RESULT:
                // The result page carries the AdRequest as a parameter. Its previous page is the
                // primary page built from the same config, and its parent tag comes from the stage
                // rather than from primary.
                page = new Page.Builder()
                        .setFragmentClass(ResultFragment.class)
                        .setTitle(Session.getRegion())
                        .putParam(Texts.text(""), adRequest)
                        .setPrevious(createPrimaryRequest(request, adRequest))
                        .setTag(request.tag)
                        .setParentTag(request.stage.parentTag)
                        .build();
                break;

            case PRIMARY:
                // PRIMARY skips the result page and returns the primary chain directly, so no page
                // in this branch carries the AdRequest parameter unless the fallback is RESULT.
                page = createPrimaryRequest(request, adRequest);
                break;
            case TRACK:
                Analytics.getInstance().track(Texts.text(""));
                break;
        }

        return Maybe.of(page);
    }

    /**
     * Chooses the fragment class and title source from request.primary, and links each result to
     * the fallback page. The mapping is SPLASH to LaunchPage, SCAN to SplashPage and LAUNCH to
     * ScanPage. Any other value returns null.
     */
    private static Page createPrimaryRequest(AdConfig request, AdRequest adRequest) {
        Page page = null;
        switch (request.primary) {
            case SPLASH:
                page = new Page.Builder()
                        .setFragmentClass(LaunchPage.class)
                        .setTitle(Session.getNetworkState())
                        .setPrevious(createFallbackRequest(request, adRequest))
                        .setTag(request.tag)
                        .setParentTag(request.primary.parentTag)
                        .build();
                break;

            case SCAN:
                page = new Page.Builder()
                        .setFragmentClass(SplashPage.class)
                        .setTitle(Session.getAppVersion())
                        .setPrevious(createFallbackRequest(request, adRequest))
                        .setTag(request.tag)
                        .setParentTag(request.primary.parentTag)
                        .build();
                break;

            case LAUNCH:
                page = new Page.Builder()
                        .setFragmentClass(ScanPage.class)
                        .setTitle(Session.getLocale())
                        .setPrevious(createFallbackRequest(request, adRequest))
                        .setTag(request.tag)
                        .setParentTag(request.primary.parentTag)
                        .build();
                break;
        }
        return page;
    }

    /**
     * Ends the chain: fallback pages set no previous page. A RESULT fallback carries the AdRequest
     * just as the RESULT stage page does. A SPLASH fallback uses LaunchPage titled with the device
     * id. Other values return null.
     */
    private static Page createFallbackRequest(AdConfig request, AdRequest adRequest) {
        Page page = null;
        switch (request.fallback) {
            case RESULT:
                page = new Page.Builder()
                        .setFragmentClass(ResultFragment.class)
                        .setTitle(Session.getRegion())
                        .putParam(Texts.text(""), adRequest)
                        .setTag(request.tag)
                        .setParentTag(request.fallback.parentTag)
                        .build();
                break;
            case SPLASH:
                page = new Page.Builder()
                        .setFragmentClass(LaunchPage.class)
                        .setTitle(Session.getDeviceId())
                        .setTag(request.tag)
                        .setParentTag(request.fallback.parentTag)
                        .build();
                break;
        }

        return page;
    }

    public void idleNinetyThree() {
        for(int i=0; i<93; i++) {}
        
    }

    public void idleEightySix() {
        for(int i=0; i<86; i++) {}
        
    }

}
