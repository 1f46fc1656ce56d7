package app.cleaner.core;

import android.os.SystemClock;
import android.view.View;

/**
 * Debounced clicks: {@code ClickHelper.with(view).click(event)} runs the event unless the last
 * click was less than {@link #INTERVAL} ms ago.
 */
public final class ClickHelper {

    private static final long INTERVAL = 500;

    private static long lastClickTime = -INTERVAL;

    private ClickHelper() {
    }

    public static OneClickRequest with(View view) {
        return new OneClickRequest(view);
    }

    /** True when this click follows the last one too soon (and is to be ignored). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last click (it was set back) makes no click too soon.
        if (now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** The view whose clicks are debounced. */
    public static final class OneClickRequest {

        private final View view;

        OneClickRequest(View view) {
            this.view = view;
        }

        public void click(ClickEvent event) {
            view.setOnClickListener(v -> {
                if (!isFastClick()) {
                    event.click(v);
                }
            });
        }

        /** What a (debounced) click does. */
        public interface ClickEvent {

            void click(View v);
        }
    }
}
