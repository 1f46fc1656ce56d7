/*
 * Draws a rounded count badge into a view that fills its target container and, once a drag
 * listener is set, lets the user drag it away. bindTarget adds the view to the target group at
 * full size, and the setters store text, gravity, offsets and paint settings. onDraw calls
 * measureBadge to place badgeRect by gravity and offset, then moves it under the finger while a
 * drag is on. onTouchEvent takes a gesture only when its DOWN lands inside badgeRect. It tracks
 * the drag through dragging, outOfRange and dragCenter and reports each state, with the target
 * view, to the listener.
 */
package app.cleaner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Count badge drawn over a target view. With a drag listener set it can be dragged: letting go
 * far enough away dismisses it (state 5), nearer puts it back (state 4).
 */
public class BadgeView extends View implements DraggableBadge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    /**
     * The last touch point; while dragging is true, onDraw centres the badge on it instead of its
     * gravity position.
     */
    private final PointF dragCenter = new PointF();

    /**
     * Passed to the listener on every state change; it stays null until bindTarget runs.
     */
    private View targetView;
    /**
     * END is resolved against the layout direction in measureBadge, so the default is the
     * top-right corner in left-to-right layouts and the top-left in right-to-left ones.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    /**
     * Pixel distances pushed inward from the chosen edge; measureBadge ignores an offset on an
     * axis whose gravity is centred.
     */
    private float gravityOffsetX;
    private float gravityOffsetY;
    private boolean showShadow = true;
    private boolean exact;
    /**
     * null means no badge and "" means a plain dot; a dismissing drag sets it back to null.
     */
    private String badgeText;
    private boolean dragging;
    /**
     * Recomputed on every MOVE; at UP it decides between dismissing the badge and putting it back.
     */
    private boolean outOfRange;
    private OnDragStateChangedListener dragStateChangedListener;

    public BadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default text size; setBadgeTextSize replaces it.
        textPaint.setTextSize(dp(11));
    }

    /** Puts the badge over target, which must be a ViewGroup; the badge fills it. */
    public BadgeView bindTarget(View target) {
        // A View may have only one parent, and addView throws IllegalStateException for a child
        // that still has one, so a rebind first detaches the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The cast throws ClassCastException when target is not a ViewGroup.
        targetView = target;
        ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // With isDpValue the offsets are converted from dp to pixels through the display metrics;
        // otherwise they are taken as pixels.
        gravityOffsetX = isDpValue ? dp(offsetX) : offsetX;
        gravityOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public BadgeView setBadgeTextSize(float size, boolean isSpValue) {
        // With isSpValue the size is scaled as sp, so it follows the user's font scale; otherwise
        // it is used as pixels.
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    /** Off: numbers above 99 show as "99+". */
    public BadgeView setExactMode(boolean exact) {
        this.exact = exact;
        return this;
    }

    /** 0 hides the badge, a negative number shows a plain dot. */
    public BadgeView setBadgeNumber(int number) {
        // exact is read at this call, so setExactMode must come first. For example, 150 gives
        // "99+" with exact off and "150" with it on.
        if (number == 0) {
            badgeText = null;
        } else if (number < 0) {
            badgeText = "";
        } else {
            badgeText = !exact && number > 99 ? "99+" : String.valueOf(number);
        }
        invalidate();
        return this;
    }

    /** null hides the badge, "" shows a plain dot. */
    public BadgeView setBadgeText(String text) {
        badgeText = text;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return badgeText;
    }

    /** A listener makes the badge draggable; null makes it fixed again. */
    public BadgeView setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragStateChangedListener = listener;
        return this;
    }

    private boolean hasBadge() {
        return badgeText != null;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void measureBadge() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The height is the font's line height plus dp(4) of padding, or dp(8) for a dot. Making
        // the width at least the height keeps a single digit a circle, while "99+" grows into a
        // pill.
        float height = TextUtils.isEmpty(badgeText) ? dp(8) : metrics.descent - metrics.ascent + dp(4);
        float width = TextUtils.isEmpty(badgeText) ? height
                : Math.max(height, textPaint.measureText(badgeText) + dp(8));
        float left;
        // getAbsoluteGravity turns START and END into LEFT or RIGHT for the current layout
        // direction, so the comparisons below see only absolute sides.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = gravityOffsetX;
        } else if (horizontal == Gravity.RIGHT) {
            // Measured from the right edge. Example: a view 100 px wide, a 10 px offset and a 20
            // px badge give left = 100 - 10 - 20 = 70.
            left = getWidth() - gravityOffsetX - width;
        } else {
            left = (getWidth() - width) / 2f;
        }
        // Vertical gravity has no relative form, so the mask is applied directly.
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top;
        if (vertical == Gravity.TOP) {
            top = gravityOffsetY;
        } else if (vertical == Gravity.BOTTOM) {
            top = getHeight() - gravityOffsetY - height;
        } else {
            top = (getHeight() - height) / 2f;
        }
        badgeRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasBadge()) {
            return;
        }
        measureBadge();
        // measureBadge has just reset the rest position, so the badge keeps its size and is
        // re-centred on the finger.
        if (dragging) {
            badgeRect.offsetTo(dragCenter.x - badgeRect.width() / 2f, dragCenter.y - badgeRect.height() / 2f);
        }
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), 0, dp(1), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        // A corner radius of half the height gives fully round ends.
        float radius = badgeRect.height() / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        if (!TextUtils.isEmpty(badgeText)) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative, so subtracting the average of ascent and descent moves the
            // baseline down until the glyphs sit centred in the rect.
            canvas.drawText(badgeText, badgeRect.centerX(),
                    badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    /** Only touches on the shown badge are taken; the rest go to the target underneath. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means this view gets no more events of the gesture, so touches
        // beside the badge, or with none shown, reach the views below.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (!hasBadge()) {
                return false;
            }
            measureBadge();
            if (!badgeRect.contains(event.getX(), event.getY())) {
                return false;
            }
        }
        // Without a listener the badge is fixed and the default View handling applies.
        if (dragStateChangedListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                outOfRange = false;
                dragCenter.set(event.getX(), event.getY());
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyState(STATE_START);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragCenter.set(event.getX(), event.getY());
                    measureBadge();
                    // measureBadge has reset badgeRect to its rest place, so this is the finger's
                    // distance from the rest centre. With a 20 px badge, anything beyond 60 px
                    // counts as out of range.
                    outOfRange = Math.hypot(event.getX() - badgeRect.centerX(),
                            event.getY() - badgeRect.centerY()) > badgeRect.height() * 3;
                    notifyState(outOfRange ? STATE_DRAGGING_OUT_OF_RANGE : STATE_DRAGGING);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A CANCEL never dismisses, even when the finger was out of range.
                    boolean dismissed = outOfRange && event.getActionMasked() == MotionEvent.ACTION_UP;
                    if (dismissed) {
                        badgeText = null;
                    }
                    notifyState(dismissed ? STATE_SUCCEED : STATE_CANCELED);
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The listener may have been set to null during a drag, so each notification checks it again.
     */
    private void notifyState(int state) {
        if (dragStateChangedListener != null) {
            dragStateChangedListener.onDragStateChanged(state, this, targetView);
        }
    }
}
