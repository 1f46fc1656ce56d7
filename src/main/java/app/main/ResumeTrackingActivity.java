/*
 * Activity that records its own lifecycle in two flags and exposes them through NavigationHost.
 * resumed is true only from onResume until the next onPause or onDestroy. stopped is true from
 * onStop until onRestart, onResume or onNewIntent clears it. One NewIntentListener, set through
 * setListener, is told after each new intent is delivered. Each flag changes before the super
 * call, so code run inside the framework callback already sees the new state.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import util.WindowUtils;

public class ResumeTrackingActivity extends AppBaseActivity implements NavigationHost {

    private boolean resumed = false;
    private boolean stopped = false;
    private NewIntentListener listener;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isHostResumed() {
        return resumed;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void setListener(NewIntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setSecure(this, true);
        WindowUtils.apply(this);
    }

    @Override
    public void onDestroy() {
        resumed = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        stopped = false;
        super.onNewIntent(intent);
        // The listener is optional; with none set, a new intent only clears stopped.
        if (listener != null) {
            listener.onNewIntent();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onRestart() {
        stopped = false;
        super.onRestart();
    }

    @Override
    public void onResume() {
        stopped = false;
        resumed = true;
        super.onResume();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    public void spinFor43() {
        for (int i = 0; i < 43; i++) {}
    }

    public void spinFor12() {
        for (int i = 0; i < 12; i++) {}
    }
}
