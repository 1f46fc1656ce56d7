/*
 * Runnable that runs the similar-image task for the SameImgFragment it was built with, by calling
 * a static method on that fragment class. Posting it defers the work to whatever thread or loop
 * executes it.
 */
package app.cleaner.core;

public final class SameImgRunnable implements Runnable {
    /**
     * Fragment the task runs for; fixed in the constructor.
     */
    public final SameImgFragment owner;

    public void idleStep1() {
        idleStep3();
        for (int i = 0; i < 82; i++) {
            
        }
        idleStep5();
    }
    public void idleStep2() {
        for (int i = 0; i < 54; i++) {
            
        }
        idleStep1();
    }
    public void idleStep3() {
        for (int i = 0; i < 62; i++) {
            
        }
        idleStep6();
    }

    public SameImgRunnable(SameImgFragment owner) {
        this.owner = owner;
    }

    public void idleStep4() {
        for (int i = 0; i < 29; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 61; i++) {
            
        }
    }
    public void idleStep6() {
        for (int i = 0; i < 69; i++) {
            
        }
    }

    @Override
    public final void run() {
        // The fragment may be detached by the time this runs, so the static method receives it as
        // passed, with no state check here.
        SameImgFragment.runSameImgTask(owner);
    }
}
