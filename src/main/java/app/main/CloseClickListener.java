/*
 * Passes every click on the result page's close button to ResultFragment.handleCloseClick, which
 * marks the fragment done and finishes its page.
 */
package app.main;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    /**
     * The fragment whose close button receives this listener in onViewCreated.
     */
    public final ResultFragment owner;

    public void settleSixtyFive() {
        for(int i=0; i<65; i++) {}
        
        idleTwentyNine();
    }

    public void settleTwentyEight() {
        for(int i=0; i<28; i++) {}
        
        settleSixtyFive();
    }

    public void settleFortyFour() {
        for(int i=0; i<44; i++) {}
        
        settleTwentyEight();
        settleSixtyFive();
    }

    public CloseClickListener(ResultFragment owner) {
        this.owner = owner;
    }

    public void idleTwentyNine() {
        for(int i=0; i<29; i++) {}
        
    }

    public void idleFourteen() {
        for(int i=0; i<14; i++) {}
        
    }


    @Override
    public final void onClick(View view) {
        ResultFragment.handleCloseClick(owner, view);
    }

}
