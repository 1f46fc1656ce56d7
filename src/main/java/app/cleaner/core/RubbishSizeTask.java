/*
 * Runnable that captures a cleaner and a size at construction and, when run, passes both to
 * RubbishCleaner.updateCleanSize on whatever thread executes it.
 */
package app.cleaner.core;

public final class RubbishSizeTask implements Runnable {
    public final RubbishCleaner owner;
    /**
     * Captured once, so the update applies the size known when the task was built, not any later
     * value.
     */
    public final long cleanSize;

    public void idleStep1() {
        for (int i = 0; i < 29; i++) {
            
        }
        idleStep3();
    }

    public RubbishSizeTask(RubbishCleaner owner, long cleanSize) {
        this.owner = owner;
        this.cleanSize = cleanSize;
    }

    public void idleStep2() {
        for (int i = 0; i < 61; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 76; i++) {
            
        }
    }
    public void idleStep4() {
        for (int i = 0; i < 99; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 63; i++) {
            
        }
    }
    public void idleStep6() {
        for (int i = 0; i < 93; i++) {
            
        }
    }

    @Override
    public final void run() {
        // Both values are final, so running the same task twice repeats the same update.
        RubbishCleaner.updateCleanSize(owner, cleanSize);
    }
}
