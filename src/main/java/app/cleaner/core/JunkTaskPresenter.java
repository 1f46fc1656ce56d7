package app.cleaner.core;

import android.os.Handler;
import android.os.Looper;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Presenter of the junk list (JunkCleanActivity): lists the junk files of the directory scan and
 * deletes the selected ones one by one on a worker, each file's outcome taken on the main thread.
 */
public class JunkTaskPresenter extends BasePresenter2<AppCleanView> {
    private static final String TAG = JunkTaskPresenter.class.getSimpleName();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mDeleteExecutor = Executors.newSingleThreadExecutor();
    private final ArrayList<FileInfo2> mFileInfoList = new ArrayList<>();
    private final HashSet<String> mDeleteData = new HashSet<>();
    private List<FileInfo2> mDeleteList = new ArrayList<>();
    private boolean mDeleting;
    private DirectoryScanner mDirectoryScanner;

    public JunkTaskPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
        mDirectoryScanner = BatteryManagerProvider.getInstance(viewModel.getActivity()).getDirectoryManager();
        mDirectoryScanner.registerObserver(TAG, new AppScanObservers.DirectoryObserver() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(ArrayList<FileInfo2> fileInfoList) {
                mFileInfoList.clear();
                mFileInfoList.addAll(fileInfoList);
                mHandler.post(new JunkTaskRunnable(JunkTaskPresenter.this));
            }
        });
    }

    /** Scans for junk files; the view gets them when the scan ends. */
    public void startScan() {
        mHandler.post(new JunkTaskStartRunnable(this));
    }

    /** Deletes the files in turn on the worker; the end comes after the last one. */
    public void removeSelectFiles(List<FileInfo2> list) {
        if (mDeleting) {
            return;
        }
        mDeleting = true;
        mDeleteList = new ArrayList<>(list);
        mDeleteData.clear();
        for (int i = 0; i < mDeleteList.size(); i++) {
            mDeleteExecutor.execute(new JunkTaskIndexRunnable(this, i));
        }
        Observable.just(Unit.INSTANCE)
                .subscribeOn(Schedulers.from(mDeleteExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindToLifecycle())
                .subscribe(new JunkResultConsumer(this), Throwable::printStackTrace);
        mDeleteExecutor.execute(() -> mHandler.post(() -> mDeleting = false));
    }

    @Override
    public void onPresenterDestroy() {
        if (mDirectoryScanner != null) {
            mDirectoryScanner.unregisterObserver(TAG);
        }
        mHandler.removeCallbacksAndMessages(null);
        mDeleteExecutor.shutdown();
    }

    public static void runStartTask(JunkTaskPresenter presenter) {
        presenter.mDirectoryScanner.startScanDirectory(null, null);
    }

    public static void runTask(JunkTaskPresenter presenter) {
        if (presenter.viewModel != null) {
            presenter.viewModel.setAdapterData(new ArrayList<>(presenter.mFileInfoList));
        }
    }

    /** On the worker: deletes the index-th file and hands its outcome to the main thread. */
    public static void runIndexTask(JunkTaskPresenter presenter, int index) {
        FileInfo2 fileInfo = presenter.mDeleteList.get(index);
        AuthorizationInfo.AuthorizationInfoStateType state = FileUtils.deleteTarget(fileInfo.getPath())
                ? AuthorizationInfo.AuthorizationInfoStateType.GRANTED
                : AuthorizationInfo.AuthorizationInfoStateType.DENIED;
        presenter.mHandler.post(new JunkStateRunnable(presenter, index, state));
    }

    public static void runStateTask(JunkTaskPresenter presenter, int index, AuthorizationInfo.AuthorizationInfoStateType stateType) {
        if (stateType == AuthorizationInfo.AuthorizationInfoStateType.GRANTED) {
            presenter.mDeleteData.add(presenter.mDeleteList.get(index).getPath());
        }
    }

    /** Every file has had its turn: the view learns which went, and the list is scanned anew. */
    public static void onResultEmitted(JunkTaskPresenter presenter, Unit unit) {
        if (presenter.viewModel == null) {
            return;
        }
        if (presenter.mDeleteData.isEmpty() && !presenter.mDeleteList.isEmpty()) {
            presenter.viewModel.removeError();
        } else {
            presenter.viewModel.removeSucessUpdate(new HashSet<>(presenter.mDeleteData));
        }
        presenter.startScan();
    }
}
