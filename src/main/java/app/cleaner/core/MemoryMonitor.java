/*
 * A lazily created singleton. It answers the current RAM use synchronously as a percentage, and it
 * also gives RAM or external-storage snapshots as observables that read on the io scheduler and
 * deliver on the main thread.
 */
package app.cleaner.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import app.main.BaseSdkApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads the device's memory and storage use. */
public final class MemoryMonitor {

    private static MemoryMonitor instance;

    private final Context context;

    private MemoryMonitor(Context context) {
        // Keeps only the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MemoryMonitor(context);
        }
    }

    public static synchronized MemoryMonitor getInstance() {
        // If called before init, it initialises itself from the application instance.
        if (instance == null) {
            init(BaseSdkApplication.getInstance());
        }
        return instance;
    }

    /** Used memory in percent (0..100). */
    public int getUsedMemoryPercentInt() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Guards the division below against a zero total.
        if (info.totalMem <= 0) {
            return 0;
        }
        // Integer percent, rounded down: total 8000 and available 2000 give 6000 * 100 / 8000 =
        // 75. The multiply is done in long, so byte counts do not overflow.
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    public Observable<MemoryInfo> getMemoryObservable() {
        return Observable.fromCallable(() -> MemoryInfo.read(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The external storage's total and free bytes. */
    public Observable<StorageInfo> getStorageObservable() {
        return Observable.fromCallable(() -> StorageInfo.read(Environment.getExternalStorageDirectory()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
