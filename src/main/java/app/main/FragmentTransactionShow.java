/*
 * Applies PageNavigator.showPage to each received PageFragment within the FragmentTransaction
 * given at construction, so all accepted fragments share one transaction.
 */
package app.main;

import androidx.fragment.app.FragmentTransaction;

import rx.Consumer;

public final class FragmentTransactionShow implements Consumer<PageFragment> {

    public final FragmentTransaction transaction;

    public FragmentTransactionShow(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void idleFiftyEight() {
        for(int i=0; i<58; i++) {}
        
    }

    public void idleThirtyNine() {
        for(int i=0; i<39; i++) {}
        
    }


    @Override
    public final void accept(PageFragment fragment) {
        PageNavigator.showPage(transaction, fragment);
    }

}
