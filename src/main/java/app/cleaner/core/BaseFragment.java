/*
 * Base for fragments that pair with a presenter and feed RxLifecycle. Each lifecycle callback
 * pushes the matching FragmentEvent into a BehaviorSubject, which lifecycle(), bindUntilEvent and
 * bindToLifecycle expose so that streams end with the fragment. onCreateView inflates initLayoutId
 * into mView. onViewCreated binds ButterKnife, calls initView, creates and attaches the presenter
 * and runs its initData before the fragment's own, and onDestroyView undoes this. postDisplayAd
 * hands the end of a scan to the host activity when it implements ScanEndHost.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CheckResult;
import androidx.fragment.app.Fragment;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment base: inflates initLayoutId() (or getLayoutId()), binds views, initView, then the presenter
 * (attached, initData) and initData; the presenter's lifecycle provider is this fragment. Scan pages also
 * use mView, startAnim() and postDisplayAd() (the host shows what follows the scan).
 */
public abstract class BaseFragment<P extends BasePresenter, V extends ActivityView> extends Fragment implements LifecycleProvider<FragmentEvent> {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still learns the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public P mPresenter;
    public View mView;
    private Unbinder unbinder;

    /** What a page's host shows after the page's scan: its ad, then the result. */
    public interface ScanEndHost {
        void onScanEnd();
    }

    /**
     * getLayoutId returns 0, which is no valid layout, so a subclass must override one of the two
     * or inflation fails.
     */
    public int initLayoutId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public abstract P initPresenter();

    /**
     * Calls the no-argument form, so a subclass may override whichever it needs.
     */
    public void initView(View view) {
        initView();
    }

    public void initView() {
    }

    public abstract void initData();

    /** A scan page's animation started. */
    public void startAnim() {
    }

    /** The scan is over: the host shows what follows (its ad, then the result). */
    public void postDisplayAd() {
        // mView is null before onCreateView, and in that case nothing is posted.
        if (mView != null) {
            // Posting runs the callback on a later main-thread turn. The activity is checked at
            // run time because it may be finishing or gone by then.
            mView.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() instanceof ScanEndHost && !getActivity().isFinishing()) {
                        ((ScanEndHost) getActivity()).onScanEnd();
                    }
                }
            });
        }
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream at the event that pairs with the stage current at
        // subscription, for example at STOP for a subscription made after START.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(initLayoutId(), container, false);
        return mView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emitted before the init calls, so a stream started in initView or initData with
        // bindToLifecycle ends at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Created after binding and initView, so the presenter's initData already finds the views
        // set up.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(this);
            mPresenter.initData();
        }
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP and DESTROY are emitted before super so that bound streams end while the
        // fragment is still in the old state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The presenter is torn down before the views are unbound, so its cleanup still sees them;
        // the next onViewCreated creates a new one.
        if (mPresenter != null) {
            mPresenter.onPresenterDestroy();
            mPresenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
