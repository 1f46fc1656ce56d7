package app.main;

import android.app.Activity;

/** An activity that reports whether it is resumed or stopped and forwards new intents. */
public interface NavigationHost {
    Activity getActivity();

    boolean isHostResumed();

    boolean isStopped();

    void setListener(NewIntentListener listener);
}
