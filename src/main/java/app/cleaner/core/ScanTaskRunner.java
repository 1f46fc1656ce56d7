package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

/** Runs a scan on the main thread after a delay (ScanTask). */
public class ScanTaskRunner {
    private final Runnable mScan;

    public ScanTaskRunner(Runnable scan) {
        mScan = scan;
    }

    public void start(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new ScanTask(this), delayMillis);
    }

    public static void runScanTask(ScanTaskRunner runner) {
        runner.mScan.run();
    }
}
