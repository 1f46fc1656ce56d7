/*
 * Scans, stores and deletes cleanable files by clean type, and publishes every outcome as a
 * CleanEvent on one shared subject. Each type has a ScanStatus in a static SparseArray. A query
 * for a type either schedules a full storage scan, if the type has never been scanned and is
 * waiting, or a plain database read, if it is scanned and done. Both kinds of work run as jobs on
 * the IO scheduler, and their results go to consumer classes that call back into this manager
 * through the package-level and static forwarders. Query and delete streams are the same subject,
 * filtered by operation and clean type and observed on the main thread.
 */
package app.cleaner.core;

import app.main.BaseSdkApplication;

import android.os.Environment;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.WorkerThread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.functions.Action;

/**
 * ALL_TYPE comes from FileTypes; every type listed there gets a status entry here, and any other
 * type is ignored by queries and deletes.
 */
public class CleanFileManager  implements FileTypes {

    private static final String TAG = "CleanFileManagerRxBus";
    private static volatile CleanFileManager sInstance;
    /**
     * PublishSubject does not replay, so a subscriber only sees events emitted after it
     * subscribes. The constructor wraps it with toSerialized so that onNext calls from several IO
     * threads are delivered one at a time.
     */
    private Subject<CleanEvent> mSubject = PublishSubject.create();
    private boolean hasInit;
    /**
     * Static and shared by every instance; each construction, and each initData call, overwrites
     * all entries with fresh waiting statuses.
     */
    private static SparseArray<ScanStatus> sAllTypeScanStatus = new SparseArray<>();


    public CleanFileManager() {
        mSubject = mSubject.toSerialized();
        for (int i = 0; i < ALL_TYPE.length; i++) {
            sAllTypeScanStatus.put(ALL_TYPE[i], new ScanStatus(ALL_TYPE[i], ScanState.waiting));
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static CleanFileManager getInstance() {
        if (sInstance == null) {
            synchronized (CleanFileManager.class) {
                if (sInstance == null) {
                    sInstance = new CleanFileManager();
                }
            }
        }
        return sInstance;
    }

    // The first request for a type runs a full scan; once scanned, results are read back from the database.
    private void scanFileByType(boolean onlyCallBackWhenScanned, int cleanType) {
        // A type missing from the map gets null here and is silently skipped. A type that is
        // currently scanning matches neither branch, so a repeated request starts nothing and only
        // waits for the running scan's event.
        ScanStatus scanStatus = sAllTypeScanStatus.get(cleanType);
        if (scanStatus != null) {
            if (!scanStatus.isHasScannedOnce() && scanStatus.getStatus() == ScanState.waiting) {
                ScanFileJob job = new ScanFileJob(this, cleanType, onlyCallBackWhenScanned);
                // Both branches start the job after a 50 ms delay on the IO scheduler.
                JobRunner.startJobDelayWithCallBack(50, TimeUnit.MILLISECONDS, job)
                        .compose(JobRunner.rxSchedulerIo())
                        .subscribe(new ScanResultConsumer(this));
            } else if (scanStatus.isHasScannedOnce() &&
                    scanStatus.getStatus() == ScanState.done) {
                JobAction job = new ItemJob(cleanType, scanStatus);
                JobRunner.startJobDelayWithCallBack(50, TimeUnit.MILLISECONDS, job)
                        .compose(JobRunner.rxSchedulerIo())
                        .subscribe(new BatchStepConsumer(this, cleanType));
            }
        }
    }

    /**
     * Runs on the job's worker thread; the scan result is handed to the callback, which carries it
     * to ScanResultConsumer.
     */
    void runScanJob(int cleanType, boolean onlyCallBackWhenScanned, JobCallback jobCallback) {
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + cleanType);
        CleanEvent result = getAndRestoreFile(onlyCallBackWhenScanned, cleanType);
        jobCallback.endJob(result, true);
    }

    /**
     * Only deleteFiles entries are removed from storage; matchFiles entries are appended to the
     * caller's deleteFiles list, so that list grows and their database rows are dropped too.
     */
    void runDeleteFiles(List<FileInfo> deleteFiles, List<FileInfo> matchFiles,
                        int cleanType, JobCallback jobCallback) {
        for (FileInfo delete : deleteFiles) {
            FileScanner.deleteFile(delete.getPath());
        }

        // A null or empty matchFiles adds nothing, so only deleteFiles' rows are removed.
        if (matchFiles != null && matchFiles.size() > 0) {
            deleteFiles.addAll(matchFiles);
        }
        ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase()
                .fileInfoDao().deleteData(deleteFiles);
        // Re-reads the type's remaining rows after the removal. Delete subscribers get the
        // converted delete event, and the callback gets the refreshed query event, which
        // deleteFiles hands to SubjectEmitter.
        List<FileInfo> fileInfoList = ((AppDatabaseHolder) BaseSdkApplication.getInstance())
                .getAppDatabase().fileInfoDao().getDataByCleanType(cleanType);
        CleanEvent cleanEvent = new CleanEvent(cleanType, fileInfoList, sAllTypeScanStatus.get(cleanType));
        mSubject.onNext(CleanEvent.convertToDeleteInstance(cleanEvent, deleteFiles));
        jobCallback.endJob(cleanEvent, true);
    }

    void emitDeleteResult(CleanEvent res) {
        mSubject.onNext(res);
    }

    static void handleInitError(Throwable err) {
    }

    /**
     * Runs a ListJob on the IO scheduler, with ResultConsumer2 taking its result and
     * ErrorConsumer3 its error.
     */
    void runDeleteWithCallBack(List<FileInfo> deleteFiles,
                               int cleanType,
                               JobCallback jobCallback) {
        JobRunner.startJobWithCallBack(new ListJob(deleteFiles, cleanType))
                .compose(JobRunner.rxSchedulerIo())
                .subscribe(new ResultConsumer2(this, deleteFiles, jobCallback), new ErrorConsumer3(jobCallback));
    }

    /**
     * Unlike runDeleteFiles, nothing is merged and nothing is published here; only the callback
     * receives the refreshed event.
     */
    static void deleteAndEnd(List<FileInfo> deleteFiles, int cleanType, JobCallback jobCallback) {
        for (FileInfo delete : deleteFiles) {
            FileScanner.deleteFile(delete.getPath());
        }
        ((AppDatabaseHolder) BaseSdkApplication.getInstance())
                .getAppDatabase().fileInfoDao().deleteData(deleteFiles);
        List<FileInfo> fileInfoList = ((AppDatabaseHolder) BaseSdkApplication.getInstance())
                .getAppDatabase().fileInfoDao().getDataByCleanType(cleanType);
        CleanEvent res = new CleanEvent(cleanType, fileInfoList, sAllTypeScanStatus.get(cleanType));
        jobCallback.endJob(res, true);
    }

    /**
     * Publishes the refreshed query event before the delete event, then ends the job with the
     * deleted list itself. That list is what deleteFilesWithCallBack's Flowable of lists carries.
     */
    void runDeleteCallBack(List<FileInfo> deleteFiles, JobCallback jobCallback, CleanEvent cleanEvent) {
        mSubject.onNext(cleanEvent);
        mSubject.onNext(CleanEvent.convertToDeleteInstance(cleanEvent, deleteFiles));
        jobCallback.endJob(deleteFiles, true);
    }

    /**
     * The error is dropped; the job ends with a null result.
     */
    static void endDeleteOnError(JobCallback jobCallback, Throwable err) {
        jobCallback.endJob(null, true);
    }

    @WorkerThread
    private CleanEvent getAndRestoreFile(boolean onlyCallBackWhenScanned, int fileType) {

        // The type must have a status entry, or the next line throws a NullPointerException.
        // Marking it scanning first keeps scanFileByType from starting a second scan of it.
        ScanStatus scanStatus = sAllTypeScanStatus.get(fileType);
        scanStatus.setStatus(ScanState.scanning);
        // This event has a null list. isQueryOperationFor rejects it for subscribers with
        // onlyCallBackWhenScanned set, so it only reaches those that asked for progress.
        if (!onlyCallBackWhenScanned) {
            mSubject.onNext(new CleanEvent(fileType, null, scanStatus));
        }
        // The same timestamp goes to every scanner call and to deleteOldData below.
        long currentScanTime = System.currentTimeMillis();
        List<FileInfo> fileInfoList = new ArrayList<>();

        // Types 3–11 and 13–20 look up their file patterns in two different tables and search
        // under the external storage root. A type with no case leaves the list empty, which still
        // clears its stored rows and marks it done.
        switch (fileType) {
            case 2:
                FileScanner.getAppDataFile(fileInfoList, fileType, currentScanTime, true, null);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                FileScanner.getFileInfoList(
                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                        AppFileTypes.CLEAN_FILE_LIST.get(fileType), fileInfoList,
                        fileType, currentScanTime, true, 0L, null);
                break;
            case 12:
                RepeatFileManager.getInstance().getSimilarPictureDataFile(fileInfoList, fileType, currentScanTime);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                FileScanner.getFileInfoList(
                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                        MediaFileTypes.CLEAN_FILE_LIST.get(fileType), fileInfoList,
                        fileType, currentScanTime, true, 0L, null);
                break;
            case 21:
            case 22:
            case 23:
                FileScanner.getRubbishData(Environment
                        .getExternalStorageDirectory(), fileInfoList, fileType, currentScanTime, true, 0, 0L);
                break;
            case 24:
                // Type 24 scans each listed path under the storage root and skips those that don't
                // exist. An exception stops the remaining paths, but entries already collected are
                // still stored.
                try {
                    for (Pair<String, String> pair : StringPairTable.list) {
                        File file = new File(Environment.getExternalStorageDirectory() + pair.second);
                        if (!file.exists()) {
                            continue;
                        }
                        FileScanner.getRubbishData(file, fileInfoList, fileType, currentScanTime,
                                true, 2, 0L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 25:
                MediaScanner.initVideoDataList(BaseSdkApplication.getInstance(), fileInfoList
                        , fileType, currentScanTime);
                break;
            case 26:
                MediaScanner.initAudioDataList(BaseSdkApplication.getInstance(), fileInfoList
                        , fileType, currentScanTime);
                break;
            case 27:
                MediaScanner.initBigFileInfo(fileInfoList, fileType, currentScanTime, null);
                break;
            default:
                break;
        }
        Logger.LogV(TAG, AppCipher.decrypt("") +
                fileType + AppCipher.decrypt("") + fileInfoList.size());
        // Replace the stored results of this type with the fresh scan, an empty one included
        ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase()
                .fileInfoDao().deleteOldData(fileType, currentScanTime);
        // An empty scan inserts nothing.
        if (!fileInfoList.isEmpty()) {
            ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase()
                    .fileInfoDao().insertFileInfo(fileInfoList);
        }
        // Done is set only after the database is written, so a later query that sees done and
        // reads the database gets the new rows.
        scanStatus.setStatus(ScanState.done);
        if (!scanStatus.isHasScannedOnce()) {
            scanStatus.setHasScannedOnce(true);
        }
        // The event carries the in-memory list rather than a database read.
        return new CleanEvent(fileType, fileInfoList, scanStatus);
    }

    /**
     * Serves a type that is already scanned straight from the database, reusing its existing
     * status.
     */
    static void runScanFromDb(int cleanType, ScanStatus scanStatus, JobCallback jobCallback) {
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + cleanType);
        List<FileInfo> fileInfoList = ((AppDatabaseHolder) BaseSdkApplication.getInstance())
                .getAppDatabase().fileInfoDao().getDataByCleanType(cleanType);
        CleanEvent cleanEvent = new CleanEvent(cleanType, fileInfoList, scanStatus);
        jobCallback.endJob(cleanEvent, true);
    }

    void forwardScanResult(int cleanType, CleanEvent res) {
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + cleanType);
        mSubject.onNext(res);
    }

    void forwardInitResult(CleanEvent res) {
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + res.mCleanType);
        mSubject.onNext(res);
    }



    /**
     * Always emits the scanning event first, because onlyCallBackWhenScanned is passed as false.
     */
    CleanEvent scanAndRestore(ScanStatus s) {
        return getAndRestoreFile(false, s.getScanFileType());
    }

    void emitScanResult(CleanEvent res) {
        mSubject.onNext(res);
    }

    public Flowable<CleanEvent> IoToUiObservableQuery(int... cleanTypes) {
        // Defaults to callbacks only once the results exist.
        return IoToUiObservableQuery(true, cleanTypes);
    }

    /**
     * Scans are started before the returned Flowable is subscribed. The subject does not replay,
     * so callers should subscribe at once; the 50 ms job delay comes before any event. BUFFER
     * queues events without bound until the main thread takes them.
     */
    public Flowable<CleanEvent> IoToUiObservableQuery(boolean onlyCallBackWhenScanned, int... cleanTypes) {
        for (int cleanType : cleanTypes) {
            scanFileByType(onlyCallBackWhenScanned, cleanType);
        }
        return mSubject.toFlowable(BackpressureStrategy.BUFFER)
                .filter(new QueryPredicate(cleanTypes, onlyCallBackWhenScanned))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Example: for types {3, 5} with onlyCallBackWhenScanned true, a query event of type 5 with a
     * null list returns false, while the same event with a list and a status that has scanned once
     * returns true. Delete events always return false.
     */
    static boolean isQueryOperationFor(int[] cleanTypes, boolean onlyCallBackWhenScanned, CleanEvent e) {
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + Arrays.toString(cleanTypes) +
                        AppCipher.decrypt("") + e.mCleanType);
        if (e.mOperateType != CleanEvent.OperateType.query) return false;
        if (onlyCallBackWhenScanned && !e.mScanStatus.isHasScannedOnce()) return false;
        if (onlyCallBackWhenScanned && e.mInfoList == null) return false;
        for (int cleanType : cleanTypes) {
            if (cleanType == e.mCleanType) {
                Logger.LogV(AppCipher.decrypt(""),
                        AppCipher.decrypt("") + cleanType +
                                AppCipher.decrypt("") + e.mCleanType);
                return true;
            }
        }
        Logger.LogV(AppCipher.decrypt(""),
                AppCipher.decrypt("") + Arrays.toString(cleanTypes) +
                        AppCipher.decrypt("") + e.mCleanType);
        return false;
    }

    /**
     * Unlike the query stream, this one applies no scanned-once or null-list check.
     */
    public Flowable<CleanEvent> IoToUiObservableDelete(int... cleanTypes) {
        return mSubject.toFlowable(BackpressureStrategy.BUFFER)
                .filter(new DeleteEventMapper(cleanTypes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static boolean isDeleteOperationFor(int[] cleanTypes, CleanEvent e) {
        if (e.mOperateType != CleanEvent.OperateType.delete) return false;
        for (int cleanType : cleanTypes) {
            if (cleanType == e.mCleanType) {
                return true;
            }
        }
        return false;
    }

    public void deleteFiles(List<FileInfo> deleteFiles, int cleanType) {
        deleteFiles(deleteFiles, null, cleanType);
    }

    /**
     * Types without a status return without starting a job.
     */
    public void deleteFiles(List<FileInfo> deleteFiles, List<FileInfo> matchFiles, int cleanType) {
        if (sAllTypeScanStatus.get(cleanType) == null) {
            return;
        }
        JobAction job = new MultiListJob(this, deleteFiles, matchFiles, cleanType);
        JobRunner.startJobWithCallBack(job)
                .compose(JobRunner.rxSchedulerIo())
                .subscribe(new SubjectEmitter(this));
    }

    /**
     * Returns null for a type without a status, so callers must check for it.
     */
    public Flowable<List<FileInfo>> deleteFilesWithCallBack(List<FileInfo> deleteFiles, int cleanType) {
        if (sAllTypeScanStatus.get(cleanType) == null) {
            return null;
        }
        JobAction job = new CountedListJob(this, deleteFiles, cleanType);
        return JobRunner.startJobWithCallBack(job);
    }

    /**
     * Emits the type's single status object.
     */
    static Publisher createScanSource(Integer cleanType) {
        return Flowable.fromArray(sAllTypeScanStatus.get(cleanType));
    }

    static boolean isWaitingStatus(ScanStatus s) {
        return s.getStatus() == ScanState.waiting;
    }

    /**
     * Resets every type to a new waiting status, then runs the pipeline over ALL_TYPE. With
     * synchronous inner sources and the map before observeOn, the map stage handles the types one
     * at a time on one IO thread, in ALL_TYPE order.
     */
    public void initData() {
        for (int i = 0; i < ALL_TYPE.length; i++) {
            sAllTypeScanStatus.put(ALL_TYPE[i], new ScanStatus(ALL_TYPE[i], ScanState.waiting));
        }
        hasInit = false;
        Flowable.fromArray(ALL_TYPE)
                .flatMap(ScanSourceMapper.INSTANCE)
                .filter(ItemFilter.INSTANCE)
                .map(new InitStatusConsumer(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        Logger.LogV(TAG, AppCipher.decrypt(""));
                        // Set only when the whole pipeline completes; an error goes to
                        // ErrorConsumer2 instead and leaves it false.
                        hasInit = true;
                    }
                })
                .subscribe(new CompletionConsumer(this), ErrorConsumer2.INSTANCE);
    }

    /**
     * Static forwarders like these let the job and consumer classes reach the instance methods
     * with an explicit owner.
     */
    static void forwardInitResult(CleanFileManager owner, CleanEvent res) {
        owner.forwardInitResult(res);
    }

    static void forwardScanResult(CleanFileManager owner, int cleanType, CleanEvent res) {
        owner.forwardScanResult(cleanType, res);
    }

    static void runDeleteWithCallBack(CleanFileManager owner, List<FileInfo> deleteFiles, int cleanType,
                                      JobCallback jobCallback) {
        owner.runDeleteWithCallBack(deleteFiles, cleanType, jobCallback);
    }

    static void runDeleteFiles(CleanFileManager owner, List<FileInfo> deleteFiles, List<FileInfo> matchFiles,
                               int cleanType, JobCallback jobCallback) {
        owner.runDeleteFiles(deleteFiles, matchFiles, cleanType, jobCallback);
    }

    static void runDeleteCallBack(CleanFileManager owner, List<FileInfo> deleteFiles, JobCallback jobCallback,
                                  CleanEvent cleanEvent) {
        owner.runDeleteCallBack(deleteFiles, jobCallback, cleanEvent);
    }

    static void handleDeleteError(JobCallback jobCallback, Throwable err) {
        endDeleteOnError(jobCallback, err);
    }

    public void idleShort() {
        for (int i = 0; i < 27; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 59; i++) {}
    }
}
