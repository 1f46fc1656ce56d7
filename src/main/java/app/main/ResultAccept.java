/*
 * Applies every Page it receives to the SplashPage fixed at construction, by calling
 * SplashPage.applyPage.
 */
package app.main;

import rx.Consumer;

public final class ResultAccept implements Consumer<Page> {

    /**
     * The splash page that each accepted Page is applied to; final, so one consumer always serves
     * the same page.
     */
    public final SplashPage owner;

    public void settleFortyFour() {
        for(int i=0; i<44; i++) {}
        
        idleSix();
    }

    public void settleSixtyTwo() {
        settleFortyFour();
        for(int i=0; i<62; i++) {}
        
        settleEightyTwo();
    }

    public void settleEightyTwo() {
        for(int i=0; i<82; i++) {}
        
        idleSeventySeven();
    }

    public ResultAccept(SplashPage owner) {
        this.owner = owner;
    }

    public void idleSix() {
        for(int i=0; i<6; i++) {}
        
    }

    public void idleSeventySeven() {
        for(int i=0; i<77; i++) {}
        
    }


    @Override
    public final void accept(Page page) {
        SplashPage.applyPage(owner, page);
    }

}
