/*
 * A lazily created single instance that works on the images of the shared MediaStore through
 * MediaStoreFiles. Both operations return Observables that run their query or delete on an io
 * thread and deliver on the main thread; nothing runs until one is subscribed.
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

/** The MediaStore pictures: lists them and deletes chosen ones (by path). */
public class PictureManager {
    private static PictureManager sInstance;
    private final Context mContext;

    private PictureManager(Context context) {
        // Holds the application context, so the long-lived instance keeps no activity alive.
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new PictureManager(context);
        }
    }

    public static synchronized PictureManager getInstance() {
        if (sInstance == null) {
            // Without an earlier init, this falls back to the application instance; the null check
            // in init keeps a later call from replacing it.
            init(BaseSdkApplication.getInstance());
        }
        return sInstance;
    }

    public Observable<ArrayList<PictureInfo>> getPictureListUsingObservable() {
        return Observable.fromCallable(() -> {
            ArrayList<PictureInfo> list = new ArrayList<>();
            // The callback adds one entry per row, in query order, to a list made fresh for each
            // subscription.
            MediaStoreFiles.query(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (path, name, size) -> {
                PictureInfo info = new PictureInfo();
                info.path = path;
                info.name = name;
                info.size = size;
                list.add(info);
            });
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HashSet<String>> removePictureListUsingObservable(HashSet<String> chooseSet) {
        // The result of MediaStoreFiles.remove is delivered as is; the set is read when the
        // observable is subscribed.
        return Observable.fromCallable(() -> MediaStoreFiles.remove(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, chooseSet))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
