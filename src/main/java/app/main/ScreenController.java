package app.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Switches between screens, the children of a container, each tagged with its key: the selected
 * one shows, the others are gone.
 */
public class ScreenController {

    private final ViewGroup screens;
    private String current;

    public ScreenController(ViewGroup screens) {
        this.screens = screens;
    }

    /** Switches to the screen with the given key on the container's next frame. */
    public void show(String key) {
        screens.post(new ScreenTagRunnable(this, key));
    }

    public static void selectScreen(ScreenController controller, String key) {
        controller.current = key;
        controller.screens.post(new ScreenRunnable(controller));
    }

    /** Shows the current screen and hides the others. */
    public static void refresh(ScreenController controller) {
        for (int i = 0; i < controller.screens.getChildCount(); i++) {
            View screen = controller.screens.getChildAt(i);
            screen.setVisibility(String.valueOf(controller.current).equals(screen.getTag()) ? View.VISIBLE : View.GONE);
        }
    }

    /** A switch to a screen that waits for the host activity's confirmation (when it can ask). */
    public static class ScreenCallback {

        private final ScreenController controller;
        private final String key;

        public ScreenCallback(ScreenController controller, String key) {
            this.controller = controller;
            this.key = key;
        }

        public void request(Activity activity) {
            if (activity instanceof ConfirmHost) {
                ((ConfirmHost) activity).showConfirm(new ConfirmListenerAdapter(this, activity));
            } else {
                onConfirm(this, activity, true);
            }
        }

        public static void onConfirm(ScreenCallback callback, Activity activity, boolean result) {
            if (result && !activity.isFinishing()) {
                callback.controller.show(callback.key);
            }
        }
    }
}
