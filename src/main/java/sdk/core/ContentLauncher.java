/*
 * Starts ContentActivity with the content key as its extra; a null context does nothing.
 */
package sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the content page (ContentActivity) for a content key.
 */
public final class ContentLauncher {

    private ContentLauncher() {
    }

    public static void open(Context context, String key) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(ContentActivity.EXTRA_KEY, key);
        // Android requires a new task when an activity is started from a non-Activity context such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
