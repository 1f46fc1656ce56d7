package app.cleaner.core;

import android.view.View;

/** Host of {@link ViewClickListener}. The code says nothing of what its click does. */
public class ViewClickHandler {

    public static void handleClick(ViewClickHandler handler, View view) {
    }
}
