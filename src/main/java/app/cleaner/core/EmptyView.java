package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Empty-state view of a list screen; the screens only show or hide it. */
public class EmptyView extends FrameLayout {
    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
