package app.cleaner.core;

import android.util.Log;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Presenter of the same-image screen: deletes the selected copies on the io thread and hands the freed size and the rest to the view. */
public class SameImgCleaner extends BasePresenter2<SameImgView> {
    private static final String TAG = "SameImgCleaner";

    public SameImgCleaner(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
    }

    /** Deletes the selected pictures of the view's list. */
    public void clean() {
        List<PictureData> selected = new ArrayList<>();
        for (PictureData data : viewModel.getSimilarList()) {
            if (data.selected) {
                selected.add(data);
            }
        }
        Observable.fromCallable(() -> deleteFiles(selected))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(SameImgCleanAction.INSTANCE)
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CleanCompleteConsumer(this), ThrowableConsumer.INSTANCE);
    }

    private static Long deleteFiles(List<PictureData> selected) {
        long size = 0;
        for (PictureData data : selected) {
            if (new File(data.path).delete()) {
                size += data.size;
            }
        }
        return size;
    }

    /** The deletion is done: the view gets the freed size and the pictures that are left. */
    public static void handleCleanedSize(SameImgCleaner cleaner, Long size) {
        if (cleaner.viewModel == null) {
            return;
        }
        List<PictureData> left = new ArrayList<>();
        for (PictureData data : cleaner.viewModel.getSimilarList()) {
            if (new File(data.path).exists()) {
                left.add(data);
            }
        }
        cleaner.viewModel.refreshSameImg(size, left);
    }

    public static void handleCleanComplete() {
        Log.d(TAG, "same-image clean complete");
    }

    public static void handleError(Throwable throwable) {
        Log.e(TAG, "same-image clean failed", throwable);
    }
}
