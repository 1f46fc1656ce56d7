package app.main;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides the splash page's cover: every view of the page's content except the ad
 * container.
 */
public final class SplashHelper {

    private SplashHelper() {
    }

    public static void setVisible(BaseSplashActivity activity, boolean visible) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splashView = activity.getSplashView();
        if (content == null || content.getChildCount() == 0 || !(content.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child != splashView) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
