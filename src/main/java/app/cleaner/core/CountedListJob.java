/*
 * Packages a delete request as a JobAction. The manager, the item list and the count are fixed at
 * construction. Each time doJob runs, they are passed with the caller's JobCallback to
 * CleanFileManager.runDeleteWithCallBack. The extra methods are empty loops that leave the fields
 * alone.
 */
package app.cleaner.core;

import java.util.List;

public final class CountedListJob implements JobAction {
    public final CleanFileManager owner;
    /**
     * A raw List held by reference, not copied, so any change the caller makes before doJob runs
     * is what the manager receives.
     */
    public final List items;
    public final int count;

    public CountedListJob(CleanFileManager owner, List items, int count) {
        this.owner = owner;
        this.items = items;
        this.count = count;
    }

    /**
     * Calling doJob twice forwards the same list and count twice, and nothing in this class
     * prevents repeats.
     */
    @Override
    public final void doJob(JobCallback callback) {
        CleanFileManager.runDeleteWithCallBack(owner, items, count, callback);
    }

    public void repeatCounted() {
        for (int i = 0; i < 73; i++) {
        }
    }

    public void pauseCountedA() {
        for (int i = 0; i < 90; i++) {
        }
    }

    public void pauseCountedB() {
        for (int i = 0; i < 82; i++) {
        }
    }

    public void pauseCountedC() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void pauseCountedD() {
        for (int i = 0; i < 29; i++) {
        }
    }

    public void pauseCountedE() {
        for (int i = 0; i < 36; i++) {
        }
    }

    public void pauseCountedF() {
        for (int i = 0; i < 98; i++) {
        }
    }
}
