/*
 * Drives the picture-compress screen in two phases that share this presenter's fields. A scan runs
 * through CompressSubscribe on an io thread, and its list arrives on the main thread, where it is
 * stored in mImageList and passed to the view with its summed size. bitmapListCompress resets the
 * shared run state and schedules PresenterRunnable on an io thread. compressAll posts progress for
 * each picture to the main looper and posts PresenterLoadRunnable at the end of a run that was not
 * stopped. Cancel and destroy set isStopCompress, which the loop checks before each picture. The
 * static handle* methods expose the private steps and the dialog and checkbox actions as plain
 * static calls.
 */
package app.cleaner.core;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Presenter of the compress screen: scans the pictures (MediaStore) and compresses the selected ones on the io thread. */
public class CompressPresenter extends BasePresenter2<CompressView> {
    /**
     * Static main-looper handler that lets compressAll, running on an io thread, post view
     * updates; each posted block checks viewModel itself before touching the view.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Written from the main thread by cancel and destroy, and read by the io-thread loop on every
     * iteration; volatile makes the write visible there. When set, it also suppresses the
     * completion post.
     */
    public volatile boolean isStopCompress;

    /**
     * Holds the last scan result. The select-all box and handleToCompress read and flip the
     * isSelect flags on these same objects.
     */
    private final List<FileInfo3> mImageList = new ArrayList<>();
    /**
     * Synchronized because compressAll adds to it from an io thread, while getCompressBeanList and
     * deleteCacheFile may run on the main thread.
     */
    private final List<FileInfo3> mCompressBeanList = Collections.synchronizedList(new ArrayList<>());
    /**
     * A copy of the caller's selection, so later changes to that list cannot shift the indices
     * while the loop runs.
     */
    private List<FileInfo3> mCompressSource = new ArrayList<>();
    private Context mContext;
    private StorageUtils.StorageLackingsListener mLackingsListener;
    /**
     * Bytes saved in the current run; each picture adds its saving clamped at zero, so the total
     * never goes down.
     */
    private long mReducingSize;
    private Disposable mScanDisposable;
    private Disposable mCompressDisposable;

    public CompressPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
    }

    /** Scans the pictures of the MediaStore and hands them to the view. */
    public void startScanImageData() {
        // The disposable is kept so onPresenterDestroy can cancel the scan. On error the view
        // still gets an update, with an empty list and a total of 0.
        mScanDisposable = Observable.create(new CompressSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The field is final, so it is cleared and refilled. The view receives this
                    // same list object, so later flag changes made through it reach the view's
                    // items.
                    mImageList.clear();
                    mImageList.addAll(list);
                    updateCompressData(mImageList, false);
                }, e -> updateCompressData(new ArrayList<>(), false));
    }

    /**
     * Runs on the io scheduler. The getString and getLong indices 0, 1 and 2 follow the projection
     * order: path, size, date added. Rows with a null path or a missing file are skipped.
     */
    private void scanImages(ObservableEmitter<List<FileInfo3>> emitter) {
        List<FileInfo3> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = viewModel.getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // With the null check in the loop condition, a null cursor ends the loop and an empty
            // list is emitted instead of an exception being thrown.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                FileInfo3 bean = new FileInfo3();
                bean.mPath = path;
                bean.fileSize = cursor.getLong(1);
                bean.createDate = cursor.getLong(2);
                list.add(bean);
            }
        }
        // Emits exactly one list and then completes. A query exception thrown inside the create
        // callback reaches the error branch of startScanImageData.
        emitter.onNext(list);
        emitter.onComplete();
    }

    /** Compresses the pictures one by one on the io thread, telling the view each step. */
    public void bitmapListCompress(List<FileInfo3> list, Context context, StorageUtils.StorageLackingsListener listener) {
        // The application context is kept rather than the passed activity, because the job
        // outlives this call on an io thread.
        mContext = context.getApplicationContext();
        mLackingsListener = listener;
        mCompressSource = new ArrayList<>(list);
        // Results, saved bytes and the stop flag all start fresh for each run.
        mCompressBeanList.clear();
        mReducingSize = 0;
        isStopCompress = false;
        // The returned Disposable is what dispose() cancels.
        mCompressDisposable = Schedulers.io().scheduleDirect(new PresenterRunnable(this));
    }

    private void compressAll() {
        // The stop flag is checked before each picture, so a stop request lets the current
        // compression finish before the loop exits.
        for (int i = 0; i < mCompressSource.size() && !isStopCompress; i++) {
            FileInfo3 bean = mCompressSource.get(i);
            // Captured per iteration, so the posted lambda reports this picture's index and not a
            // later one.
            CompressProgress progress = new CompressProgress(bean, i);
            MAIN.post(() -> {
                if (viewModel == null) {
                    return;
                }
                // Index 0 marks the first picture. For a selection of 3, the view gets
                // onCompressStart for 0 and onCompressNext for 1 and 2.
                if (progress.position == 0) {
                    viewModel.onCompressStart(progress);
                } else {
                    viewModel.onCompressNext(progress);
                }
            });
            // This check comes after the progress post, so the view already shows the picture when
            // lack of space ends the whole run. Returning here also skips the completion post.
            if (StorageUtils.isStorageLackings(bean.fileSize)) {
                if (mLackingsListener != null) {
                    mLackingsListener.onStorageLackings();
                }
                return;
            }
            FileInfo3 compressed = StorageUtils.bitmapCompress(bean, mContext);
            // A null result skips the picture; it is neither stored nor counted.
            if (compressed == null) {
                continue;
            }
            mCompressBeanList.add(compressed);
            // Example: a 3,000,000-byte picture compressed to 1,200,000 adds 1,800,000, while a
            // copy of 3,100,000 adds 0.
            mReducingSize += Math.max(bean.fileSize - compressed.fileSize, 0);
        }
        // Only a run with no stop request posts completion. An empty selection also reaches this
        // post, with nothing compressed.
        if (!isStopCompress) {
            MAIN.post(new PresenterLoadRunnable(this));
        }
    }

    /**
     * Cancels only the compress task; the scan is disposed in onPresenterDestroy.
     */
    public void dispose() {
        if (mCompressDisposable != null) {
            mCompressDisposable.dispose();
        }
    }

    @Override
    public void onPresenterDestroy() {
        // The flag is set before disposing, so a loop that is still running stops at its next
        // check and posts no completion.
        isStopCompress = true;
        dispose();
        if (mScanDisposable != null) {
            mScanDisposable.dispose();
        }
    }

    /** Hands the picture list to the view again. */
    public void updateCompressData(List<FileInfo3> list, boolean isEndCompress) {
        // Does nothing once the view is gone. Otherwise the total is the sum of fileSize, e.g. 500
        // and 700 bytes give 1200, and an empty list gives 0.
        if (viewModel == null) {
            return;
        }
        long total = 0;
        for (FileInfo3 bean : list) {
            total += bean.fileSize;
        }
        viewModel.refreshImageData(total, list, isEndCompress);
    }

    /** Deletes the compressed copies. */
    public void deleteCacheFile(Context context) {
        // listFiles returns null when the directory is missing or unreadable, which the check
        // covers; individual delete failures are ignored.
        File[] files = StorageUtils.cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        mCompressBeanList.clear();
    }

    public List<FileInfo3> getCompressBeanList() {
        // Returns a snapshot, so callers can iterate while the io job may still be adding.
        return new ArrayList<>(mCompressBeanList);
    }

    public long getReducingSize() {
        return mReducingSize;
    }

    public void showSaveResultCompressData(List<FileInfo3> list) {
        // Copies the list before handing it on, with isEndCompress false.
        updateCompressData(new ArrayList<>(list), false);
    }

    public static void handleSubscribe(CompressPresenter presenter, ObservableEmitter<List<FileInfo3>> emitter) {
        presenter.scanImages(emitter);
    }

    public static void handleRunTask(CompressPresenter presenter) {
        presenter.compressAll();
    }

    public static void handleLoadTask(CompressPresenter presenter) {
        if (presenter.viewModel != null) {
            presenter.viewModel.onCompressComplete();
        }
    }

    /** Agree of the compress dialogs: nothing to do. */
    public static void handleAgreeClick(View view) {
    }

    /** Agree of the compress dialogs: nothing to do. */
    public static void handleAgreeDialog(View view) {
    }

    /** Stop-compress confirm: stops the running compression. */
    public static void handleCancelDialog(CompressPresenter presenter, View view) {
        // Same stop sequence as onPresenterDestroy, but the scan is left running.
        presenter.isStopCompress = true;
        presenter.dispose();
    }

    /** Leave-without-saving confirm: drops the compressed copies. */
    public static void handleCancelClick(CompressPresenter presenter, View view) {
        presenter.deleteCacheFile(view.getContext());
    }

    /** Select-all box: selects or clears every scanned picture. */
    public static void handleCheckedChanged(CompressPresenter presenter, CompoundButton buttonView, boolean isChecked) {
        // Only flips the flags on the shared beans; no view refresh happens here.
        for (FileInfo3 bean : presenter.mImageList) {
            bean.isSelect = isChecked;
        }
    }

    /** Compare dialog's compress: compresses the selected pictures. */
    public static void handleToCompress(CompressPresenter presenter) {
        // Keeps the order of mImageList. An empty selection still starts a run, which completes
        // with nothing compressed.
        List<FileInfo3> selected = new ArrayList<>();
        for (FileInfo3 bean : presenter.mImageList) {
            if (bean.isSelect) {
                selected.add(bean);
            }
        }
        // Reuses the listener stored by the last bitmapListCompress call, so it is null if none
        // has run yet.
        presenter.bitmapListCompress(selected, presenter.viewModel.getActivity(), presenter.mLackingsListener);
    }
}
