package app.cleaner.core;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.FragmentEvent;

public abstract class BasePresenter<V> {
    public V viewModel;
    private LifecycleProvider<FragmentEvent> provider;

    public BasePresenter(LifecycleProvider<FragmentEvent> provider) {
        this.provider = provider;
    }

    public void attach(V model) {
        this.viewModel = model;
    }

    public void detach() {
        this.viewModel = null;
    }

    public LifecycleProvider<FragmentEvent> getProvider() {
        return provider;
    }

    public void spinWait82() {
        for (int i = 0; i < 82; i++) {
        }
    }

    public void spinWait76() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void spinWait81() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void spinWait67() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void spinWait16() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public abstract void initData();

    public void onPresenterDestroy() {
    }
}
