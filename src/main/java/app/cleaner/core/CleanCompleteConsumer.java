/*
 * Adapts an RxJava Consumer into a static call on SameImgCleaner, so a stream of cleaned sizes can
 * report each value back to the cleaner instance it was built for.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class CleanCompleteConsumer implements Consumer<Object> {
    /**
     * Cleaner passed to the handler with every value; set once and never changed.
     */
    public final SameImgCleaner owner;

    public void idleStep1() {
        for (int i = 0; i < 79; i++) {
            
        }
        idleStep3();
    }

    public CleanCompleteConsumer(SameImgCleaner owner) {
        this.owner = owner;
    }

    public void idleStep2() {
        for (int i = 0; i < 49; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 62; i++) {
            
        }
    }
    public void idleStep4() {
        for (int i = 0; i < 40; i++) {
            
        }
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes every value is a Long, and any other type throws ClassCastException
        // inside the callback.
        SameImgCleaner.handleCleanedSize(owner, (Long) obj);
    }
}
