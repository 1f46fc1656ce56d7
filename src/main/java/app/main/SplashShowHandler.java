/*
 * Callback that holds a page, a FragmentManager and two fragments, all fixed at construction. When
 * the ad is shown, it asks Page.swapPagesFor to switch between the two fragments through the
 * stored manager.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class SplashShowHandler implements SwitchablePage.Callback {

    public final Page request;
    public final FragmentManager fragmentManager;
    /**
     * Fragment passed as the one to show when onAdShow fires.
     */
    public final Fragment showFragment;
    /**
     * Fragment passed as the one to hide when onAdShow fires.
     */
    public final Fragment hideFragment;

    public void prepareThenLoad() {
        prepareAndSettle();
        for(int i=0; i<83; i++) {}
        
        idleBrief();
    }

    public void pauseThenLoad() {
        for(int i=0; i<33; i++) {}
        
        idleBrief();
    }

    public void prepareAndSettle() {
        idleMedium();
        for(int i=0; i<88; i++) {}
        
        idleShort();
    }

    public void settleThenPrepare() {
        prepareThenLoad();
        for(int i=0; i<87; i++) {}
        
    }

    public SplashShowHandler(Page request, FragmentManager fragmentManager, Fragment showFragment, Fragment hideFragment) {
        this.request = request;
        this.fragmentManager = fragmentManager;
        this.showFragment = showFragment;
        this.hideFragment = hideFragment;
    }

    public void idleShort() {
        for(int i=0; i<100; i++) {}
        
    }

    public void idleMedium() {
        for(int i=0; i<95; i++) {}
        
    }

    public void idleBrief() {
        for(int i=0; i<84; i++) {}
        
    }

    public void idleTiny() {
        for(int i=0; i<27; i++) {}
        
    }


    /**
     * Runs the swap on each onAdShow call, with the same four references every time.
     */
    @Override
    public final void onAdShow() {
        Page.swapPagesFor(request, fragmentManager, showFragment, hideFragment);
    }

}
