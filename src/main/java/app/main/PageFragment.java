package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import rx.Maybe;
import text.StringUtils;

/**
 * One page of a page chain: shows getLayoutId(), holds its Page (from its arguments), is ready
 * to be switched to once created, and moves the chain on with finishPage().
 */
public abstract class PageFragment extends Fragment {

    public Maybe<Page> source = Maybe.empty();
    public boolean loaded;
    private boolean entered;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            source = Maybe.ofNullable((Page) arguments.getSerializable(StringUtils.text("")));
        }
        source.subscribe(ShowAdConsumer.INSTANCE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!entered) {
            entered = true;
            onPageEnter(pageTag());
            if (!isHidden()) {
                onPageShown(pageTag());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && entered) {
            onPageShown(pageTag());
        }
    }

    @Override
    public void onDestroy() {
        if (entered) {
            onPageExit(pageTag());
        }
        super.onDestroy();
    }

    private String pageTag() {
        return source.isPresent() ? source.get().getTag() : "";
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) requireView().findViewById(id);
    }

    /** Whether the page is ready to be switched to. */
    public void setDone(boolean done) {
        if (source.isPresent()) {
            source.get().setCompleted(done);
        }
    }

    /** Leaves this page for the next one of the chain (or closes the chain). */
    public void finishPage() {
        if (source.isPresent()) {
            source.get().navigate(getActivity());
        }
    }

    /** The page was created; it may load what it shows. */
    public void onPageEnter(String pageTag) {
    }

    /** The page is going away. */
    public void onPageExit(String pageTag) {
    }

    /** The page has come into view; true when it shows its ad. */
    public boolean onPageShown(String pageTag) {
        return false;
    }

    /** The page's ad has loaded. */
    public void onAdReady() {
    }

    public void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A created page is ready to be switched to until it says otherwise. */
    public static void show(Page page) {
        page.setCompleted(true);
    }
}
