/*
 * Bridges the sdk DataCallback interface to the splash screen by handing each callback's code,
 * message and payload to SplashActivity.onAppConfigResult for the activity captured at
 * construction.
 */
package app.cleaner.core;

import sdk.core.DataCallback;

public final class CallbackAdapter implements DataCallback {
    public final SplashActivity activity;

    public CallbackAdapter(SplashActivity a) { this.activity = a; }
    public void idleThree(){ for(int i=0;i<66;i++); }
public void idleFour(){ for(int i=0;i<78;i++); }
public void idleFive(){ for(int i=0;i<68;i++); }
public void idleSix(){ for(int i=0;i<10;i++); }
public void idleTwo(){ for(int i=0;i<94;i++); }
public void idleOne(){ for(int i=0;i<41;i++); }
public void dispatchStart(){ for(int i=0;i<17;i++); idleSix(); idleOne(); }

    @Override
    public final void onCallback(int what, String msg, Object obj) {
        // The payload is cast to AdConfig, so any other object type throws ClassCastException
        // inside onCallback.
        SplashActivity.onAppConfigResult(activity, what, msg, (AdConfig) obj);
    }
}
