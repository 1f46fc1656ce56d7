package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A scan with a cancel dialog: the scan runs on a worker thread (ScanRunnable), then its task on
 * the main thread (TaskRunnable); the dialog's cancel (ScanCallback) stops what has not run yet.
 */
public class ScanTaskExecutor {
    private final Runnable mScan;
    private final Runnable mTask;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCancelled;

    public ScanTaskExecutor(Runnable scan, Runnable task) {
        mScan = scan;
        mTask = task;
    }

    public void start() {
        new Thread(new ScanRunnable(this)).start();
    }

    /** The cancel dialog's callback. */
    public CancelDialogHelper.CancleCallBBack getCancelCallBack() {
        return new ScanCallback(this);
    }

    public static void runScan(ScanTaskExecutor executor) {
        if (executor.mCancelled) {
            return;
        }
        executor.mScan.run();
        executor.mHandler.post(new TaskRunnable(executor));
    }

    public static void runTask(ScanTaskExecutor executor) {
        if (!executor.mCancelled) {
            executor.mTask.run();
        }
    }

    public static void handleCancelCall(ScanTaskExecutor executor) {
        executor.mCancelled = true;
        executor.mHandler.removeCallbacksAndMessages(null);
    }
}
