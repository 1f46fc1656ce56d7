/*
 * Base for activity presenters: it holds the view given to attach until detach and the activity
 * lifecycle provider given at construction, which subclasses use to bind their streams; initData
 * is their start hook.
 */
package app.cleaner.core;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * Presenter base of the activities (BaseActivity); {@link BasePresenter} is the fragments' one.
 */
public abstract class BasePresenter2<V> {
    /**
     * null before attach and after detach.
     */
    public V viewModel;

    private final LifecycleProvider<ActivityEvent> provider;

    public BasePresenter2(LifecycleProvider<ActivityEvent> provider) {
        this.provider = provider;
    }

    public void attach(V model) {
        this.viewModel = model;
    }

    public void detach() {
        this.viewModel = null;
    }

    public LifecycleProvider<ActivityEvent> getProvider() {
        return provider;
    }

    public abstract void initData();

    public void onPresenterDestroy() {
    }
}
