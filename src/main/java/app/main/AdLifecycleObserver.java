/*
 * Connects a SplashAdManager to an Android lifecycle: SplashAdManager registers an instance on its
 * activity, and every event with its owner is passed to SplashAdManager.dispatchLifecycle, which
 * destroys the manager's ads on ON_DESTROY. The idleSpin methods run empty loops; idleSpin23 calls
 * idleSpin54, which calls idleSpin19, which runs idleSpin90, idleSpin95B and idleSpin25, and none
 * of them touches the manager.
 */
package app.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AdLifecycleObserver implements LifecycleEventObserver {
    public final SplashAdManager manager;

    public AdLifecycleObserver(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SplashAdManager.dispatchLifecycle(manager, source, event);
    }

    public void idleSpin23() {
        idleSpin54();
        for (int i = 0; i < 23; i++) { }
    }

    public void idleSpin54() {
        idleSpin19();
        for (int i = 0; i < 54; i++) { }
    }

    public void idleSpin66() {
        for (int i = 0; i < 66; i++) { }
        idleSpin25();
    }

    public void idleSpin19() {
        idleSpin90();
        for (int i = 0; i < 19; i++) { }
        idleSpin95B();
        idleSpin25();
    }

    public void idleSpin95B() {
        for (int i = 0; i < 95; i++) { }
    }

    public void idleSpin25() {
        for (int i = 0; i < 25; i++) { }
    }

    public void idleSpin9B() {
        for (int i = 0; i < 9; i++) { }
    }

    public void idleSpin90() {
        for (int i = 0; i < 90; i++) { }
    }

    public void idleSpin70() {
        for (int i = 0; i < 70; i++) { }
    }
}
