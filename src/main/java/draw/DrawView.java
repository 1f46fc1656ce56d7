package draw;

import android.content.Context;
import android.widget.FrameLayout;

/** The red-packet draw view the DP red bridge hands out. */
public class DrawView extends FrameLayout {

    public DrawView(Context context) {
        super(context);
    }
}
