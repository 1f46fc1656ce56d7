/*
 * Runnable that, when run, calls CompressActivity.handleStorageLackings for the activity captured
 * at construction. Posting it lets that handler run later, on whatever thread or looper executes
 * it.
 */
package app.cleaner.core;

public final class LoadRunnable implements Runnable {
    public final CompressActivity activity;

    public LoadRunnable(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }

    public void spin48() {
        for (int i = 0; i < 48; i++) {
        }
    }

    public void spin82() {
        for (int i = 0; i < 82; i++) {
        }
    }

    public void spin56() {
        for (int i = 0; i < 56; i++) {
        }
    }

    public void spin72() {
        for (int i = 0; i < 72; i++) {
        }
    }

    @Override
    public final void run() {
        CompressActivity.handleStorageLackings(this.activity);
    }
}
