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

    /** Deletes, on the io thread, the scanned files of the clean types and their rows. */
    @SuppressWarnings("unchecked")
    public void deleteFiles(int[] types) {
        Observable<Long> clean = Observable.create(new IntArraySubscriber(types));
        clean.subscribeOn(Schedulers.io())
                .subscribe(size -> { }, Throwable::printStackTrace);
    }

    /** For each clean type: deletes its stored files and rows, emits the size freed; then completes. */
    @SuppressWarnings("unchecked")
    public static void subscribeTo(int[] types, ObservableEmitter emitter) {
        FileInfoDao dao = ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase().fileInfoDao();
        for (int type : types) {
            List<FileInfo> files = dao.getDataByCleanType(type);
            long size = 0L;
            for (FileInfo file : files) {
                FileScanner.deleteFile(file.getPath());
                size += file.getSize();
            }
            dao.deleteData(files);
            emitter.onNext(size);
        }
        emitter.onComplete();
    }
}
