/*
 * Collects a toast's text, length and placement through chained setters. show() builds a system
 * Toast from them and keeps it in a static field, so a later cancel takes down the most recently
 * shown toast.
 */
package com.bytedance.sdk.dp.proguard.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * The DP layer's toast: a builder over a system Toast; the one on screen can be cancelled.
 */
public class DPToast {

    /**
     * Only the latest toast shown is kept; showing another replaces the reference without
     * cancelling the earlier toast.
     */
    private static Toast current;

    private final Context context;
    private View anchor;
    private String text;
    private int duration;
    private int gravity;
    private int x;
    private int y;

    private DPToast(Context context) {
        this.context = context;
    }

    public static DPToast make(Context context) {
        return new DPToast(context);
    }

    /**
     * Clearing the field after cancelling makes a second call do nothing.
     */
    public static void cancel(Activity activity) {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public DPToast anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** The text for the tip view with the given id. */
    public DPToast text(int id, String text) {
        this.text = text;
        return this;
    }

    public DPToast duration(int millis) {
        this.duration = millis;
        return this;
    }

    public DPToast gravity(int gravity, int x, int y) {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        return this;
    }

    public void show() {
        // The duration in milliseconds maps to the two system lengths: up to 2000 gives
        // LENGTH_SHORT and 3500 gives LENGTH_LONG. An unset duration of 0 gives short.
        Toast toast = Toast.makeText(context.getApplicationContext(), text,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Without a gravity() call this sets gravity 0 at offset 0,0.
        toast.setGravity(gravity, x, y);
        current = toast;
        toast.show();
    }
}
