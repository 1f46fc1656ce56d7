/*
 * A lazily created singleton whose observable lists the device's audio files from the MediaStore.
 * Each subscription queries again on the io scheduler and delivers a fresh list on the main
 * thread.
 */
package app.cleaner.core;

import android.content.Context;
import android.provider.MediaStore;

import app.main.BaseSdkApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The MediaStore audio files, listed. */
public class MusicManager {
    private static MusicManager sInstance;
    private final Context mContext;

    private MusicManager(Context context) {
        // Keeps only the application context, so the singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new MusicManager(context);
        }
    }

    public static synchronized MusicManager getInstance() {
        if (sInstance == null) {
            init(BaseSdkApplication.getInstance());
        }
        return sInstance;
    }

    public Observable<List<MusicInfo>> getMusicListUsingObservable() {
        return Observable.fromCallable(() -> {
            List<MusicInfo> list = new ArrayList<>();
            // The query skips rows whose file no longer exists, and each remaining row becomes a
            // MusicInfo with selected left false. A query failure reaches the subscriber as an
            // error.
            MediaStoreFiles.query(mContext, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (path, name, size) -> {
                MusicInfo info = new MusicInfo();
                info.path = path;
                info.name = name;
                info.size = size;
                list.add(info);
            });
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
