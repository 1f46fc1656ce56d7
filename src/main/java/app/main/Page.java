/*
 * Models each page of a page chain as a serializable node linked to its neighbours, and moves the
 * host activity from one page fragment to the next. Builder creates a page and links it after a
 * given previous page. createFragment instantiates the page's fragment by reflection and hands it
 * the page through its arguments. navigateWithOptions picks the target: the nearest completed page
 * ahead, or else the nearest page behind not yet shown; it closes the activity when there is none.
 * The switch hides the current fragment and shows the target's, unless a splash page hands over to
 * a launch or scan page that holds the switch back for its ad.
 */
package app.main;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Maybe;

import log.Logger;

import text.StringUtils;

public class Page implements Serializable {

    /**
     * Fixed so that pages stored in a Bundle keep a stable serialized form.
     */
    private static final long serialVersionUID = -8518208041905909391L;

    @NonNull private final String className;
    @NonNull private final String tag;
    @NonNull private final String parentTag;

    /**
     * Set by build, and empty when no title was given, so callers can call orElse on it.
     */
    private Maybe<String> title;

    // 相邻页面
    private Maybe<Page> forward = Maybe.empty();
    private Maybe<Page> backward = Maybe.empty();

    // 参数映射表
    private final Map<String, Object> params = new HashMap<>();

    // 是否已经展示了此页面
    private boolean shown = false;

    // 任务是否完成
    private boolean completed = false;

    private Page(@NonNull String clsName, @NonNull String parentTag,
                     @NonNull String tag) {
        className = clsName;
        this.parentTag = parentTag;
        this.tag = tag;
    }

    public Maybe<String> getTitle() {
        return title;
    }

    @NonNull
    public String getParentTag() {
        return parentTag;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @NonNull
    public String getClassName() {
        return className;
    }

    public Maybe<Page> getForward() {
        return forward;
    }

    public Maybe<Page> getBackward() {
        return backward;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key) {
        return getParamOrDefault(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrDefault(String key, T defaultValue) {
        // A missing key and a stored null both give the default. Because of the unchecked cast, a
        // wrong type only fails with ClassCastException where the caller uses the value.
        Object v = params.get(key);
        return v == null ? defaultValue : (T) v;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isShown() {
        return shown;
    }

    public void start(Context context) {
        PageNavigator.open(context, this);
    }


    public Maybe<PageFragment> createFragment() {
        // Reported before the reflection, so it is counted even when the fragment cannot be
        // created.
        Analytics.getInstance().onPageCreate(getParentTag(), getTag(), getTitle().orElse(""));
        try {
            // Needs the named class to have a public no-argument constructor; any failure below
            // yields an empty Maybe.
            PageFragment fragment = (PageFragment) Class.forName(className).newInstance();
            Bundle bundle = new Bundle();
            // Stored under the same key that PageFragment.onCreate reads back to fill its source.
            bundle.putSerializable(StringUtils.text(""), this);
            fragment.setArguments(bundle);
            return Maybe.of(fragment);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return Maybe.empty();
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void navigate(FragmentActivity activity) {
        navigateWithOptions(activity, false);
    }

    public void navigateWithOptions(FragmentActivity activity, boolean asSplash) {
        // A page leaves only once: shown is set just before its switch below, so any later call is
        // dropped.
        if (shown) {
            Logger.warn(StringUtils.text(""));
            return;
        }
        if (activity == null) {
            Logger.warn(StringUtils.text(""));
            return;
        }

        // First pass: walk ahead of this page and take the first completed page, passing over
        // pages that are not ready yet.
        Maybe<Page> nextPage = backward;
        Maybe<Page> forPage = forward;
        while (forPage.isPresent()) {
            if (forPage.get().isCompleted()) {
                Logger.debug(StringUtils.text(""));
                nextPage = forPage;
                Analytics.getInstance().onPageSwitch(getTag(), getParentTag(), forPage.get().getTag(),
                        getTitle().orElse(""), forPage.get().getTitle().orElse(""));
                break;
            }
            forPage = forPage.get().getForward();
        }

        // This is a reference check. nextPage still being backward means no completed page lay
        // ahead, so the second pass walks back to the nearest page not yet shown. For example, in
        // a chain A-B-C called on C, with B shown and A not, it picks A.
        if (nextPage == backward) {
            forPage = nextPage;
            while (forPage.isPresent()) {
                if (!forPage.get().isShown()) {
                    nextPage = forPage;
                    break;
                }
                forPage = forPage.get().getBackward();
            }
        }

        // No neighbour is left, so the chain is over and the activity closes.
        if (!nextPage.isPresent()) {
            activity.finish();
            Logger.debug(StringUtils.text(""));
            return;
        }

        // Reached when every page behind is already shown, since nextPage then stays the shown
        // previous page.
        if (nextPage.get().isShown()) {
            activity.finish();
            Logger.debug(StringUtils.text(""));
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        // Fragments are looked up with their class name as the tag, so both must have been added
        // under that tag. Otherwise nothing switches and shown stays false.
        Fragment fragment0 = manager.findFragmentByTag(className);
        Fragment fragment1 = manager.findFragmentByTag(nextPage.get().className);
        if (fragment0 == null || fragment1 == null) {
            Logger.warn(StringUtils.text(""));
            return;
        }

        Analytics.getInstance().onPageShow(getParentTag(), getTag(), getTitle().orElse(""));
        Logger.debug(StringUtils.text(""), nextPage.get().className);
        shown = true;

        boolean splashScreen = false;
        // A splash page handing over to a launch or scan page lets the target show a ready ad
        // first; asSplash skips this step.
        if (!asSplash && fragment0 instanceof SplashPage && (fragment1 instanceof LaunchPage
                || fragment1 instanceof ScanPage)) {
            SwitchablePage page = (SwitchablePage) fragment1;
            Logger.debug(StringUtils.text(""));
            page.prepare();
            // When the target showed its ad, the hide/show waits. The manager and both fragments
            // go to SplashShowHandler, which receives the callback for the held switch.
            splashScreen = page.hasTransition();
            Logger.debug(StringUtils.text(""),
                    StringUtils.text(splashScreen ? "" : ""));
            page.setCallback(new SplashShowHandler(this, manager, fragment0, fragment1));
        }
        if (!splashScreen) {
            hideAndShow(manager, fragment0, fragment1);
        }
    }

    public static class Builder implements Serializable {
        private static final long serialVersionUID = 278499344380680632L;

        private String parentTag;
        private String tag;
        private Class<? extends PageFragment> fragmentClass;
        private Page parent;
        private String label;
        private final Map<String, Object> extras = new HashMap<>();

        public Page build() {
            // The three requireNonNull checks throw NullPointerException when the fragment class
            // or either tag was never set.
            Objects.requireNonNull(fragmentClass, StringUtils.text(""));
            Objects.requireNonNull(parentTag, StringUtils.text(""));
            Objects.requireNonNull(tag, StringUtils.text(""));
            Page info = new Page(fragmentClass.getName(), parentTag, tag);
            // Links both ways and replaces any page the previous one already had ahead of it. For
            // example, building B after A sets A.forward to B and B.backward to A.
            if (parent != null) {
                parent.forward = Maybe.ofNullable(info);
            }
            info.backward = Maybe.ofNullable(parent);
            info.title = Maybe.ofNullable(label);
            info.params.putAll(extras);
            return info;
        }

        public Builder setParentTag(@NonNull String parentTag) {
            this.parentTag = parentTag;
            return this;
        }

        public Builder setTag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setFragmentClass(Class<? extends PageFragment> cls) {
            fragmentClass = cls;
            return this;
        }

        public Builder setPrevious(Page parent) {
            this.parent = parent;
            return this;
        }
        public Builder setTitle(String title) {
            label = title;
            return this;
        }
        public Builder putParam(String key, Object value) {
            extras.put(key, value);
            return this;
        }
    }

    private void swapPages(FragmentManager manager, Fragment fragment0, Fragment fragment1) {
        hideAndShow(manager, fragment0, fragment1);
    }

    private void hideAndShow(FragmentManager manager, Fragment fragment0, Fragment fragment1) {
        Logger.debug(StringUtils.text(""),
                fragment0.getClass().getSimpleName(), fragment1.getClass().getSimpleName());
        // commitAllowingStateLoss lets the switch run after the activity has saved its state,
        // though the change may then be lost on restore.
        manager.beginTransaction().hide(fragment0).show(fragment1).commitAllowingStateLoss();
    }

    public static void swapPagesFor(Page instance, FragmentManager manager,
                                    Fragment fragment0, Fragment fragment1) {
        instance.swapPages(manager, fragment0, fragment1);
    }
    /**
     * These statics replace a page's title or neighbour Maybe directly, without the two-way
     * linking that build does.
     */
    public static Maybe setTitle(Page instance, Maybe title) {
        instance.title = title;
        return title;
    }
    public static Maybe setForward(Page instance, Maybe forward) {
        instance.forward = forward;
        return forward;
    }
    public void spinFor22() {
        for (int i = 0; i < 22; i++) {}
    }

    public void spinFor89() {
        for (int i = 0; i < 89; i++) {}
    }

    public static Maybe setBackward(Page instance, Maybe backward) {
        instance.backward = backward;
        return backward;
    }
    public static Map getParams(Page instance) {
        return instance.params;
    }
}
