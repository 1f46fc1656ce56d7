/*
 * Slide-to-unlock screen. A drag across the bottom area moves the content sideways with the finger
 * and finishes the activity past 150 dp, while a shorter drag snaps back on release. onCreate sets
 * the layout, wires the touch handling, starts the looping arrow nudge, and then inflates a second
 * layout into the function container. Back presses are ignored, so the activity finishes itself
 * only after a long enough slide or a failed layout lookup.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import text.StringUtils;

import util.ResourceUtils;
import util.ScreenUtils;

import log.Logger;

/**
 * 滑动解锁 Activity
 */
public class SlideUnlockActivity extends ThemedActivity {

    private static final String TAG = SlideUnlockActivity.class.getName();

    private ImageView arrowView;
    private RelativeLayout bottomLayout;
    private LinearLayout contentLayout;
    private int dragThreshold;      // 最大拖拽距离
    private GestureDetector gestureDetector;
    private static final String hintKey = StringUtils.text("");

    /**
     * Only onDown and onScroll matter here. onDown must return true because the touch listener
     * returns the detector's result. A false result on ACTION_DOWN would stop the rest of the
     * gesture from reaching the view.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        public void onShowPress(MotionEvent e) {
        }
        public boolean onSingleTapUp(MotionEvent e) {
            contentLayout.setTranslationX(0);
            return false;
        }
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Once finish has been called, further scroll events are ignored, so the content is
            // not moved again.
            if (isFinishing()) {
                return false;
            }
            // The offset is measured from the first down event, so it is the total drag, not one
            // scroll step. At a density of 2.0 the threshold is 300 px, so a 320 px drag finishes
            // the activity and still moves the content by 320.
            float offset = e2.getX() - e1.getX();
            if (offset < 0) {   // 左滑
                offset = 0; // 取消动作
            }
            if (offset > dragThreshold && !isFinishing()) {
                finish();
            }
            contentLayout.setTranslationX(offset);
            return false;
        }
        public void onLongPress(MotionEvent e) {
        }
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    private void initViews() {
        arrowView = findViewById(R.id.iad_iv_unlll_arrow);
        bottomLayout = findViewById(R.id.iad_layout_unlll_bottom);
        contentLayout = findViewById(R.id.iad_layout_unlll_view);

        dragThreshold = ScreenUtils.dpToPx(this, 150);
        gestureDetector = new GestureDetector(this, gestureListener);

        bottomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Release resets the shift before the detector sees the event, so a drag that
                // stopped short of the threshold springs back.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    contentLayout.setTranslationX(0);
                }
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        startArrowAnimation();
    }

    private void startArrowAnimation() {
        arrowView.clearAnimation();
        int distance = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6.5f, Resources.getSystem().getDisplayMetrics());
        TranslateAnimation mTranslateAnimation =
                new TranslateAnimation(0, distance, 0, 0);
        // CycleInterpolator(1) makes each 1900 ms run one full sine period. The arrow goes right
        // by distance, back, left by the same amount and back, and a repeat count of -1 repeats
        // this forever.
        mTranslateAnimation.setInterpolator(new CycleInterpolator(1));
        mTranslateAnimation.setRepeatCount(-1);
        mTranslateAnimation.setDuration(1900);
        arrowView.startAnimation(mTranslateAnimation);
    }

    /**
     * Starts this screen from another activity with no transition, because both animations are
     * overridden to 0 right after startActivity.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SlideUnlockActivity.class);
        activity.startActivity(intent);
        // 切换动画
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls would otherwise
        // find nothing.
        setContentView(R.layout.aal_tadbd);
        initViews();
        int viewId = ResourceUtils.getResId(this, StringUtils.text(""));
        // A result of zero or less means the named layout was not found, so the activity logs and
        // finishes; the return keeps inflate from running with that id.
        if (viewId <= 0) {
            Logger.getInstance().error(StringUtils.text(""));
            finish();
            return;
        }
        getLayoutInflater().inflate(viewId,
                (ViewGroup) findViewById(R.id.hsc_function_container), true);
    }

    public void spinFor88() {
        for (int i = 0; i < 88; i++) {}
    }

    public void spinFor16() {
        for (int i = 0; i < 16; i++) {}
    }

    public void spinFor6() {
        for (int i = 0; i < 6; i++) {}
    }

    public void spinFor58() {
        for (int i = 0; i < 58; i++) {}
    }

    public void spinFor50() {
        for (int i = 0; i < 50; i++) {}
    }

    public void spinFor81() {
        for (int i = 0; i < 81; i++) {}
    }

    public void spinFor72() {
        for (int i = 0; i < 72; i++) {}
    }

    @Override
    public void onBackPressed() {
        // Don't call {@code super.onBackPressed();}, the activity will not be quit by
        // back button.
    }
}
