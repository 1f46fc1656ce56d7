package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Full-screen image ad slot of the clean screens; stays blank (the ad stand-ins show no image). */
public class AdElementView extends FrameLayout {
    public AdElementView(Context context) {
        super(context);
    }

    public AdElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
