/*
 * Lifecycle observer that binds a BroadcastReceiver to an activity. On each lifecycle event, it
 * passes the activity, the receiver, the event source and the event to LifecycleHelper.handle,
 * which decides what to do with the receiver for that event.
 */
package app.main;

import android.content.BroadcastReceiver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleReceiverObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final BroadcastReceiver receiver;


    public LifecycleReceiverObserver(ComponentActivity activity, BroadcastReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override

    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleHelper.handle(activity, receiver, source, event);
    }


}
