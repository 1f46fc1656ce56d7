package app.cleaner.core;

import android.view.View;

/** Host of {@link ViewClickForwarder} (not app.main.ClickHandler). The code says nothing of what its click does. */
public class ClickHandler {

    public static void handleClick(ClickHandler host, View view) {
    }
}
