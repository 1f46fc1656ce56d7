/*
 * Forwards every string it receives to the owning PageFragment's showMessage, so a message stream
 * can be subscribed directly onto a fragment.
 */
package app.main;

import rx.Consumer;

public final class AdTextConsumer implements Consumer<String> {

    public final PageFragment owner;

    public AdTextConsumer(PageFragment owner) {this.owner = owner;}

    public void idleSeventyTwo() {
        for(int i=0; i<72; i++) {}
        
    }

    public void idleSixtyOne() {
        for(int i=0; i<61; i++) {}
        
    }


    @Override
    public final void accept(String showMsg) {
        owner.showMessage(showMsg);
    }

}
