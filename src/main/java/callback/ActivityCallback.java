package callback;

import android.app.Activity;

/**
 * Called with an activity (e.g. one that has just been created).
 */
public interface ActivityCallback {

    void onActivity(Activity activity);
}
