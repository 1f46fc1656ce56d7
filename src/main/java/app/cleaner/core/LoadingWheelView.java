/*
 * A plain ProgressBar subclass: both constructors only pass through, and the two-argument one lets
 * it be inflated from layout XML.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning wheel shown while a list loads.
 */
public class LoadingWheelView extends ProgressBar {
    public LoadingWheelView(Context context) {
        super(context);
    }

    public LoadingWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
