package ad.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于处理RecyclerView分隔线的组件类，
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * RecyclerView decoration that reserves a gap after each item and paints a divider into it.
     * The gap is at the bottom for vertical lists and at the right for horizontal ones.
     * dividerHeight sets both the reserved offset and the drawn thickness, so the two stay the
     * same size. The two-argument constructor uses the theme's listDivider drawable with a 2-pixel
     * thickness. The drawable-resource constructor takes its thickness from the drawable. The
     * colour constructor adds a filled Paint.
     */
    public Drawable divider;
    public int orientation;
    public int dividerHeight;
    public Paint dividerPaint;
    /**
     * Attribute array used with obtainStyledAttributes to read the theme's list divider drawable.
     */
    public static final int[] LIST_DIVIDER_ATTRS = new int[] { android.R.attr.listDivider };

    public DividerItemDecoration(Context context, int orientation) {
        this.dividerHeight = 2;
        // Only the two LinearLayoutManager orientations are accepted; any other value throws
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        this.orientation = orientation;

        // If the theme has no listDivider, the drawable is null and onDraw skips it.
        final TypedArray ta = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
        this.divider = ta.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        ta.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.dividerHeight = this.divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // The theme drawable from the chained constructor is kept, so onDraw paints it first and
        // then fills the Paint rectangle over it.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(dividerColor);
        this.dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 获取分隔项的边距偏移量
     * @param outRect 输出矩形
     * @param view 获取偏移量的项
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //注意：在这里，代表偏移是一个矩形，Rect内四个属性代表的是左、上、右、下的偏移量，并不是矩形的大小
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // The Rect holds insets, not a size. With a height of 2, every item, including the
            // last, gets 2 pixels of space below it.
            outRect.set(0, 0, 0, this.dividerHeight);
        } else {
            outRect.set(0, 0, this.dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //根据方向画分隔线
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // Vertical lists need horizontal lines, so the orientation and the helper names are
            // deliberately crossed.
            this.drawHorizontal(c, parent);
        } else {
            this.drawVertical(c, parent);
        }
    }

    /**
     * 竖直方向画线
     * @param c Canvas
     * @param parent RecyclerView
     */
    private void drawVertical(@NonNull Canvas c, @NonNull RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The line spans the parent's padded height. For example, a measured height of 800 with 10
        // of bottom padding and 0 of top padding draws from 0 to 790.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin. For example, a child right edge
            // of 300, a margin of 8 and a thickness of 2 give a line from 308 to 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + this.dividerHeight;

            if (this.divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            // The Paint is non-null only after the colour constructor has run.
            if (this.dividerPaint != null) {
                c.drawRect(left, top, right, bottom, this.dividerPaint);
            }
        }
    }

    /**
     * 水平方向画线
     * @param c Canvas
     * @param parent RecyclerView
     */
    private void drawHorizontal(@NonNull Canvas c, @NonNull RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child bottom of 120, a bottom margin of 0 and a thickness of 2 draw
            // from 120 to 122, which fills the offset reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + this.dividerHeight;

            if (this.divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            if (this.dividerPaint != null) {
                c.drawRect(left, top, right, bottom, this.dividerPaint);
            }
        }
    }
}
