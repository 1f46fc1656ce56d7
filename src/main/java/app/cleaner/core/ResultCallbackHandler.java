/*
 * Bridges a data callback to SplashActivity.onCloudConfigResult, handing over the activity
 * captured at construction plus the result code, message and payload.
 */
package app.cleaner.core;

import sdk.core.DataCallback;

public final class ResultCallbackHandler implements DataCallback {
    public final SplashActivity owner;

    public void pauseFirst() {
        for (int i = 0; i < 63; i++) ;
        pauseEighth();
    }

    public void pauseSecond() {
        pauseFourth();
        for (int i = 0; i < 91; i++) ;
    }

    public ResultCallbackHandler(SplashActivity owner) {
        this.owner = owner;
    }

    public void pauseThird() {
        for (int i = 0; i < 76; i++) ;
    }

    public void pauseFourth() {
        for (int i = 0; i < 96; i++) ;
    }

    public void pauseFifth() {
        for (int i = 0; i < 49; i++) ;
    }

    public void pauseSixth() {
        for (int i = 0; i < 97; i++) ;
    }

    public void pauseSeventh() {
        for (int i = 0; i < 82; i++) ;
    }

    public void pauseEighth() {
        for (int i = 0; i < 27; i++) ;
    }

    @Override
    public final void onCallback(int code, String message, Object data) {
        // The payload is cast to CallbackResult without a check, so a different type throws
        // ClassCastException here; a null payload passes the cast and arrives as null.
        SplashActivity.onCloudConfigResult(owner, code, message, (CallbackResult) data);
    }
}
