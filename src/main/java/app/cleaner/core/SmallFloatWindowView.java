/*
 * Floating bubble that tells a drag from a tap using the system touch slop. Each gesture starts
 * from the window position held in FloatWindowManager.mSmallFloatWindowViewParams at touch-down
 * and moves it by the finger's raw-screen offset. A release without movement swaps the small
 * window for the big one. A release after a drag saves the final position to preferences.
 */
package app.cleaner.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;

/**
 * The small floating window: a bubble with a status text. Dragging moves it (its place is kept
 * under the hidden keys FloatWindowManager reads); a tap opens the big floating window.
 */
public class SmallFloatWindowView extends TextView {

    /**
     * Bubble size in pixels (120 by 40 dp). The fields are static, so each new instance overwrites
     * them with values from its own context's density.
     */
    public static int mViewWidth;
    public static int mViewHeight;

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private int mDownX;
    private int mDownY;
    private boolean mMoved;

    public SmallFloatWindowView(Context context) {
        super(context);
        mViewWidth = DensityUtils.dip2px(context, 120);
        mViewHeight = DensityUtils.dip2px(context, 40);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundResource(R.drawable.shape_ibtn_float_view);
    }

    public void setState(String status) {
        setText(status);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = FloatWindowManager.mSmallFloatWindowViewParams;
        switch (event.getAction()) {
            // Raw screen coordinates are used because the view itself moves under the finger,
            // which would make view-relative coordinates shift during the drag.
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = params == null ? 0 : params.x;
                mDownY = params == null ? 0 : params.y;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once either offset passes the slop, the gesture stays a drag to its end, even if
                // the finger comes back. Example: with a slop of 24 px, dx = 30 marks it moved.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                }
                // Without params there is no position to change, yet the gesture still counts as a
                // drag and is not treated as a tap.
                if (mMoved && params != null) {
                    params.x = mDownX + (int) dx;
                    params.y = mDownY + (int) dy;
                    updateLayout(params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // An unmoved gesture is a tap, and the small window is removed before the big one
                // is created.
                if (!mMoved) {
                    Context context = getContext();
                    FloatWindowManager.removeSmallFloatWindow(context);
                    FloatWindowManager.createBigFloatWindow(context);
                } else if (params != null) {
                    // Stores the dragged window's final x and y.
                    PreferenceHelper.putInteger(getContext(), AppCipher.decrypt(""), params.x);
                    PreferenceHelper.putInteger(getContext(), AppCipher.decrypt(""), params.y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateLayout(WindowManager.LayoutParams params) {
        try {
            // Updates only while attached, since updateViewLayout throws for a view the window
            // manager does not hold; any other exception is printed and ignored.
            if (isAttachedToWindow()) {
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
