/*
 * Common contract for the version-specific detectors: touch input, listener, scaling state.
 */
package app.cleaner.core;

import android.view.MotionEvent;

public interface TouchGestureDetector {
    boolean onTouchEvent(MotionEvent event);

    void setOnGestureListener(GestureListener listener);

    boolean isScaling();
}
