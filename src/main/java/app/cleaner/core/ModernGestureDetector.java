/*
 * Adds pinch handling to the drag detector. Each event goes to a ScaleGestureDetector first, whose
 * scale steps are forwarded with the focus point to the shared listener. isScaling reports whether
 * a pinch is under way.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** TouchGestureDetector with pinch-zoom (ScaleGestureDetector) on top of drag and fling. */
public class ModernGestureDetector extends MidGestureDetector {

    private final ScaleGestureDetector mDetector;

    public ModernGestureDetector(Context context) {
        super(context);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is dropped and not reported as consumed.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean isScaling() {
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event also reaches the parent, so pointer tracking stays current during a pinch.
        mDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
