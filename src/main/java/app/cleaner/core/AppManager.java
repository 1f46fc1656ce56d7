package app.cleaner.core;

import app.main.BaseSdkApplication;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/** Screen groups of the cleaner: {@link #destroy(int)} is told when a group's screen closes (26 audio, 12 compress). */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** A screen group closed; no screen registers with a group, so there is nothing more to close. */
    public void destroy(int group) {
    }

    /** Deletes, on io, the scanned files of the clean types and their rows (see {@link #subscribeTo}). */
    @SuppressWarnings("unchecked")
    public void deleteFiles(int[] cleanTypes) {
        Observable<int[]> deletion = Observable.create(new IntArraySubscriber(cleanTypes));
        deletion.subscribeOn(Schedulers.io())
                .subscribe(types -> {
                }, Throwable::printStackTrace);
    }

    /** For each clean type: deletes its files stored in the FileInfo table, then their rows; emits the types. */
    @SuppressWarnings("unchecked")
    static void subscribeTo(int[] cleanTypes, ObservableEmitter emitter) {
        FileInfoDao dao = ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase().fileInfoDao();
        for (int cleanType : cleanTypes) {
            List<FileInfo> files = dao.getDataByCleanType(cleanType);
            for (FileInfo file : files) {
                FileScanner.deleteFile(file.getPath());
            }
            dao.deleteData(files);
        }
        emitter.onNext(cleanTypes);
        emitter.onComplete();
    }
}
