/*
 * Loads the installed apps through UninstallManager and passes them to the view's setData. The
 * loading runs on io and delivery on the main thread; the chain is disposed when the activity
 * reaches DESTROY, so setData is not called after that.
 */
package app.cleaner.core;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Uninstall-apps presenter: loads the installed apps (io, then main, until the screen is destroyed) into the view.
 */
public class AppUninstallPresenter extends BasePresenter2<AppUninstallView> {
    public AppUninstallPresenter(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void initData() {
    }

    public void initInstalledAppInfo() {
        // Errors are only printed, and the view gets no callback for them.
        UninstallManager.getInstance().getInstalledAppInfoUsingObservable()
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appInfos -> viewModel.setData(appInfos), Throwable::printStackTrace);
    }
}
