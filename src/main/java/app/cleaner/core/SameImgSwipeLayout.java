package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Picture-list layout with its header on top; the screens only show or hide it. */
public class SameImgSwipeLayout extends LinearLayout {
    public SameImgSwipeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SameImgSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
