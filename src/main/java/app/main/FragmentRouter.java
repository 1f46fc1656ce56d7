package app.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Shows one of a list of fragments in a container, and swaps two frames. */
public class FragmentRouter {

    private final FragmentActivity activity;
    private final int containerId;
    private final List<Fragment> fragments;

    public FragmentRouter(FragmentActivity activity, int containerId, List<Fragment> fragments) {
        this.activity = activity;
        this.containerId = containerId;
        this.fragments = fragments;
    }

    /** Shows the fragment at index on the main looper's next turn. */
    public void go(int index) {
        MainHandler.postDelayed(new RouterRunnable(this, index), 0L);
    }

    /** Hides the top frame and shows the bottom one on the top frame's next frame. */
    public void swap(FrameLayout topFrame, FrameLayout bottomFrame) {
        topFrame.post(new RouterFrameRunnable(this, topFrame, bottomFrame));
    }

    public static void goToIndex(FragmentRouter router, int index) {
        router.activity.getSupportFragmentManager().beginTransaction()
                .replace(router.containerId, router.fragments.get(index))
                .commitAllowingStateLoss();
    }

    public static void swapFrames(FragmentRouter router, FrameLayout topFrame, FrameLayout bottomFrame) {
        topFrame.setVisibility(View.GONE);
        bottomFrame.setVisibility(View.VISIBLE);
    }

    /** One queued move of a router to an index. */
    public static class FragmentRouterStep {

        private final FragmentRouter router;
        private final int index;

        public FragmentRouterStep(FragmentRouter router, int index) {
            this.router = router;
            this.index = index;
        }

        public void post() {
            MainHandler.postDelayed(new RouterStepRunnable(this), 0L);
        }

        public static void execute(FragmentRouterStep step) {
            goToIndex(step.router, step.index);
        }
    }
}
