/*
 * Long-click listener installed on the activity's WebView in onCreate. It forwards each long press
 * to WebImageSaveActivity.handleLongClick, which opens a save dialog only when the pressed element
 * is an image. That method's result is returned as the listener's consumed flag.
 */
package app.cleaner.core;

import android.view.View;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final WebImageSaveActivity activity;

    public void waitThenSettle() {
        for (int i = 0; i < 53; i++) {}
        idleLong();
    }

    public void settleThenWait() {
        idleTiny();
        for (int i = 0; i < 51; i++) {}
        waitThenSettle();
    }

    public ImageLongClickListener(final WebImageSaveActivity activity) {
        this.activity = activity;
    }

    public void idleLong() {
        for (int i = 0; i < 92; i++) {}
    }

    public void idleTiny() {
        for (int i = 0; i < 7; i++) {}
    }

    /**
     * Returning true consumes the long press, so the WebView's default long-press handling does
     * not run. Returning false lets that default handling proceed.
     */
    @Override
    public final boolean onLongClick(final View v){
        return WebImageSaveActivity.handleLongClick(activity, v);
    }
}
