package app.cleaner.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** The notification bar's buttons: each opens the main page with the button's action and the junk size. */
public final class NotificationActions {

    public static final String EXTRA_ACTION = "notification_action";
    public static final String EXTRA_SIZE = "notification_size";

    private NotificationActions() {
    }

    /** action: 10001 clean, 10002 memory, 10006 video. */
    public static PendingIntent getItemIntent(Context context, int action, long size) {
        Intent intent = MainPageHelper.getMainPageIntent(context);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_SIZE, size);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, action, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
