/*
 * Adds each received PageFragment to the FragmentTransaction fixed at construction, by calling
 * PageNavigator.addPage. Several fragments accepted by one instance therefore go into the same
 * transaction.
 */
package app.main;

import androidx.fragment.app.FragmentTransaction;

import rx.Consumer;

public final class FragmentTransactionAccept implements Consumer<PageFragment> {

    /**
     * The transaction every accepted fragment is added to; set once and never replaced.
     */
    public final FragmentTransaction transaction;

    public void settleHundred() {
        for(int i=0; i<100; i++) {}
        
        idleThirtyEight();
    }

    public FragmentTransactionAccept(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void idleTwentySix() {
        for(int i=0; i<26; i++) {}
        
    }

    public void idleFiftyNine() {
        for(int i=0; i<59; i++) {}
        
    }

    public void idleSeventyNine() {
        for(int i=0; i<79; i++) {}
        
    }

    public void idleThirtyEight() {
        for(int i=0; i<38; i++) {}
        
    }


    @Override
    public final void accept(PageFragment fragment) {
        PageNavigator.addPage(transaction, fragment);
    }

}
