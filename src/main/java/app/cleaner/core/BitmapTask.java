/*
 * Wraps a BitmapHandler and a Bitmap as one JobAction. doJob hands both, with the job's callback,
 * to BitmapHandler.handleBitmapJob, so the task itself holds no logic beyond its two final fields.
 */
package app.cleaner.core;

import android.graphics.Bitmap;

public final class BitmapTask implements JobAction {
    public final BitmapHandler fileHolder;
    public final Bitmap bitmap;
    public BitmapTask(BitmapHandler fileHolder, Bitmap bitmap) {
        this.fileHolder = fileHolder;
        this.bitmap = bitmap;
    }

    public void runDummyLoop85() {
        for (int dummyLimit = 0; dummyLimit < 85; dummyLimit++) {
        }
    }

    public void runDummyLoop34() {
        for (int dummyLimit = 0; dummyLimit < 34; dummyLimit++) {
        }
    }

    @Override
    public final void doJob(JobCallback jobCallback) {
        BitmapHandler.handleBitmapJob(fileHolder, bitmap, jobCallback);
    }
}
