package app.cleaner.core;

import android.view.View;

/** Host of {@link SelectClickListener} and {@link DeleteClickListener}. The code says nothing of what their clicks do. */
public class SelectionHandler {

    public static void handleClick(SelectionHandler handler, View view) {
    }

    public static void handleDeleteClick(SelectionHandler handler, View view) {
    }
}
