/*
 * Lists and deletes the device's external videos through MediaStoreFiles, as RxJava Observables
 * that do the work on the io scheduler and deliver results on the main thread. One shared instance
 * holds the application context. getInstance builds that instance from BaseSdkApplication when
 * init was never called.
 */
package app.cleaner.core;

import android.content.Context;
import android.provider.MediaStore;

import app.main.BaseSdkApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The MediaStore videos: lists them and deletes chosen ones (by path). */
public class VideoManager {
    private static VideoManager sInstance;
    private final Context mContext;

    private VideoManager(Context context) {
        // Keeps the application context, so the long-lived singleton never holds on to an activity
        // or service passed in.
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new VideoManager(context);
        }
    }

    public static synchronized VideoManager getInstance() {
        // getInstance and init both lock the class, so two first callers still end up with one
        // instance.
        if (sInstance == null) {
            init(BaseSdkApplication.getInstance());
        }
        return sInstance;
    }

    public Observable<List<AppEntry>> getVideoListUsingObservable() {
        // fromCallable is cold: each subscription runs the query again and gets a fresh list with
        // one AppEntry per row.
        return Observable.fromCallable(() -> {
            List<AppEntry> list = new ArrayList<>();
            MediaStoreFiles.query(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (path, name, size) -> {
                AppEntry info = new AppEntry();
                info.path = path;
                info.name = name;
                info.size = size;
                list.add(info);
            });
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HashSet<String>> removeVideoListUsingObservable(HashSet<String> chooseSet) {
        // The deletion runs when the Observable is subscribed, not when this method is called, and
        // it emits the set MediaStoreFiles.remove returns.
        return Observable.fromCallable(() -> MediaStoreFiles.remove(mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, chooseSet))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
