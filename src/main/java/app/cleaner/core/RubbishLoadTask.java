/*
 * Runnable that calls RubbishCleaner's static loader for the cleaner it was built with. Posting it
 * to a handler or executor moves the load to that thread or to a later turn of the loop, not the
 * current call.
 */
package app.cleaner.core;

public final class RubbishLoadTask implements Runnable {
    /**
     * Cleaner whose rubbish is loaded; fixed at construction.
     */
    public final RubbishCleaner owner;

    public void idleStep10() {
        for (int i = 0; i < 21; i++) {
            
        }
        idleStep7();
    }
    public void idleStep2() {
        for (int i = 0; i < 26; i++) {
            
        }
        idleStep11();
    }
    public void idleStep3() {
        for (int i = 0; i < 60; i++) {
            
        }
        idleStep7();
    }

    public RubbishLoadTask(RubbishCleaner owner) {
        this.owner = owner;
    }

    public void idleStep4() {
        for (int i = 0; i < 61; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 37; i++) {
            
        }
    }
    public void idleStep11() {
        for (int i = 0; i < 46; i++) {
            
        }
    }
    public void idleStep7() {
        for (int i = 0; i < 45; i++) {
            
        }
    }
    public void idleStep8() {
        for (int i = 0; i < 26; i++) {
            
        }
    }

    @Override
    public final void run() {
        // Runs on whatever thread executes this Runnable, so the loader must cope with being
        // called off the caller's thread.
        RubbishCleaner.loadRubbish(owner);
    }
}
