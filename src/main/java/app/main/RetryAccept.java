/*
 * Consumer that ResultFragment subscribes to its page source in onViewCreated. Each Page it
 * receives goes to applyResultStatic, so the fragment's result views are refilled from that page's
 * AdRequest parameter and any HTML title parameter.
 */
package app.main;

import rx.Consumer;

public final class RetryAccept implements Consumer<Page> {

    /**
     * The fragment whose views get updated; fixed at construction, so this consumer serves only
     * that fragment.
     */
    public final ResultFragment owner;

    public void settleSixtySeven() {
        settleSeventy();
        for(int i=0; i<67; i++) {}
        
    }

    public void settleSeventy() {
        idleSixtyEight();
        for(int i=0; i<70; i++) {}
        
        idleSixtyEight();
    }

    public void settleTwentyThree() {
        for(int i=0; i<23; i++) {}
        
        settleSeventy();
    }

    public void settleSixtyNine() {
        settleNinetySeven();
        for(int i=0; i<69; i++) {}
        
    }

    public void settleNinetySeven() {
        for(int i=0; i<97; i++) {}
        
        idleSixtyEight();
    }

    public RetryAccept(ResultFragment owner) {
        this.owner = owner;
    }

    public void idleFifty() {
        for(int i=0; i<50; i++) {}
        
    }

    public void idleTwentySeven() {
        for(int i=0; i<27; i++) {}
        
    }

    public void idleFiftyOne() {
        for(int i=0; i<51; i++) {}
        
    }

    public void idleSixtyEight() {
        for(int i=0; i<68; i++) {}
        
    }


    @Override
    public final void accept(Page page) {
        ResultFragment.applyResultStatic(owner, page);
    }

}
