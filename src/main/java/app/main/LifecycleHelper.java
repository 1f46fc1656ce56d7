package app.main;

import android.content.BroadcastReceiver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Lifecycle statics of app.main: foreground returns of an activity and receivers dropped on destroy. */
public final class LifecycleHelper {

    private LifecycleHelper() {
    }

    /** Told when the app comes back to the foreground. */
    public interface ForegroundListener {
        void onForeground();
    }

    /**
     * Calls the listener each time the activity starts again after it was stopped (the user returns
     * to the app); the observer goes with the activity's lifecycle.
     */
    public static void observeForeground(ComponentActivity activity, final ForegroundListener listener) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            private boolean stopped;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    stopped = true;
                } else if (event == Lifecycle.Event.ON_START && stopped) {
                    stopped = false;
                    listener.onForeground();
                }
            }
        });
    }

    /** Unregisters the activity's receiver when the activity is destroyed. */
    public static void handle(ComponentActivity activity, BroadcastReceiver receiver,
                              LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }
}
