/*
 * Runnable that refreshes the image data of the captured CompressActivity by calling its static
 * handleRefreshImage when run; posting it defers the refresh to the thread that executes it.
 */
package app.cleaner.core;

public final class CompressStartRunnable implements Runnable {
    public final CompressActivity activity;

    public void spin23() {
        spin26();
        for (int i = 0; i < 23; i++) {
        }
        spin39();
    }

    public CompressStartRunnable(CompressActivity activity) {
        this.activity = activity;
    }

    public void spin39() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void spin26() {
        for (int i = 0; i < 26; i++) {
        }
    }

    @Override
    public final void run() {
        CompressActivity.handleRefreshImage(this.activity);
    }
}
