package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Progress shown while files are deleted; the screens only show or hide it. */
public class ProgressBarView extends ProgressBar {
    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
