/*
 * Ties the red-packet page to the Room table through RedPacketDao. Every database call runs on the
 * io scheduler, and its result is delivered on the main thread. Both subscriptions end when the
 * activity reaches DESTROY. Results reach the view through the static bridges onListEmitted and
 * runAction, which skip delivery when no view is attached. Failures are only logged, so the view
 * hears nothing on error.
 */
package app.cleaner.core;

import android.util.Log;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

import app.main.BaseSdkApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/** Presenter of the red-packet page over RedPacketDao: loads the stored red packets and deletes them. */
public class RedPacketPresenter extends BasePresenter2<RedPacketListView> {
    private static final String TAG = "RedPacketPresenter";

    public RedPacketPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    private static RedPacketDao dao() {
        // The application object must implement AppDatabaseHolder, or this cast throws
        // ClassCastException.
        return ((AppDatabaseHolder) BaseSdkApplication.getInstance()).getAppDatabase().redPacketDao();
    }

    /** Loads the red packets; RxRoom re-emits the list when the table changes. */
    @Override
    public void initData() {
        dao().loadRedPackets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ListConsumer(this), e -> Log.e(TAG, "loading red packets failed", e));
    }

    /** Deletes every stored red packet. */
    public void deleteAll() {
        Completable.fromAction(() -> dao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RedPacketRunnable(this), e -> Log.e(TAG, "deleting red packets failed", e));
    }

    /**
     * The list arrives raw and is cast unchecked, so an element of another type only fails when
     * the view reads it.
     */
    @SuppressWarnings("unchecked")
    public static void onListEmitted(RedPacketPresenter presenter, List list) {
        if (presenter.viewModel != null) {
            presenter.viewModel.loadRedPacketsSuccess((List<RedPacket>) list);
        }
    }

    public static void runAction(RedPacketPresenter presenter) {
        // A presenter whose view is gone drops the result instead of throwing.
        if (presenter.viewModel != null) {
            presenter.viewModel.deleteAllSuccess();
        }
    }
}
