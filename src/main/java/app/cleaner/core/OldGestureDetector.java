/*
 * Turns the raw touch stream of one pointer into drag and fling callbacks on a GestureListener. A
 * down starts a VelocityTracker and records the point. Moves become drags only once the finger has
 * travelled the touch slop, and from then on each move sends the change since the last reported
 * point. An up after a drag measures velocity and reports a fling if it reaches the system
 * minimum, and the tracker is released on up and on cancel.
 */
package app.cleaner.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/** Single-finger TouchGestureDetector: drag past the touch slop, fling on release. */
public class OldGestureDetector implements TouchGestureDetector {

    protected GestureListener mListener;
    private final float mTouchSlop;
    private final float mMinimumVelocity;
    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;
    /**
     * Last point reported in a drag, or the down point before a drag starts; move deltas are
     * measured from here.
     */
    float mLastTouchX;
    float mLastTouchY;

    public OldGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public void setOnGestureListener(GestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastTouchX = getActiveX(ev);
                mLastTouchY = getActiveY(ev);
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getActiveX(ev);
                float y = getActiveY(ev);
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                if (!mIsDragging) {
                    // Straight-line distance from the recorded point: with a slop of 8 px, a move
                    // of dx 6 and dy 6 gives about 8.49 and starts the drag. Once true it stays
                    // true until the next down.
                    mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (mIsDragging) {
                    if (mListener != null) {
                        mListener.onDrag(dx, dy);
                    }
                    // The reference point moves only while dragging, so before the slop is crossed
                    // the distance keeps growing from the down point instead of resetting on every
                    // move.
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                // The null check covers a move that arrives with no preceding down, after the
                // tracker was recycled.
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging && mVelocityTracker != null) {
                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    mVelocityTracker.addMovement(ev);
                    // 1000 gives velocity in pixels per second, the unit of the scaled minimum
                    // fling velocity.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vX = mVelocityTracker.getXVelocity();
                    float vY = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity && mListener != null) {
                        // Velocities are passed negated, and the point passed is where the finger
                        // lifted.
                        mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                    }
                }
                recycle();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycle();
                break;
            default:
                break;
        }
        // Every event is reported as consumed, including actions that are not handled.
        return true;
    }

    private void recycle() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
