/*
 * Forwards FirstDrawNotifier's first-draw callback to a static handler on RubbishFragment. It
 * carries the fragment it was built with, so the handler knows which instance finished drawing.
 */
package app.cleaner.core;

public final class FirstDrawRelay implements FirstDrawNotifier.IFirstDrawListener {
    /**
     * Fragment handed to the handler; fixed in the constructor, so one relay serves exactly one
     * fragment.
     */
    public final RubbishFragment owner;

    public void idleStep1() {
        for (int i = 0; i < 81; i++) {
            
        }
        idleStep5();
    }

    public FirstDrawRelay(RubbishFragment owner) {
        this.owner = owner;
    }

    public void idleStep2() {
        for (int i = 0; i < 13; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 6; i++) {
            
        }
    }
    public void idleStep4() {
        for (int i = 0; i < 10; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 96; i++) {
            
        }
    }
    public void idleStep6() {
        for (int i = 0; i < 39; i++) {
            
        }
    }

    @Override
    public final void onFirstDrawFinish() {
        // Runs on whatever thread the notifier calls from.
        RubbishFragment.handleFirstDraw(owner);
    }
}
