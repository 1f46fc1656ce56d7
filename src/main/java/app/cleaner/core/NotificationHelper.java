/*
 * Builds and posts a single system notification from a PushMessage. notifyPush is the entry point:
 * it drops a null message, asks getNotification for a Notification, then registers a channel from
 * getNotificationChannel on API 26 and above before posting. The pushType value ties the steps
 * together. It is appended to the channel id, channel name and group key, and it is the
 * notification id, so a later push of the same type replaces the one on screen.
 */
package app.cleaner.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.abhandroiding.acctsz.R;

public class NotificationHelper {
    private Notification getNotification(Context context, int pushType, PushMessage pushMessage, Intent intent) {
        Notification.Builder builder2;
        if (pushMessage == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ the builder must carry a channel id. It is built from the same decrypt
            // call plus pushType, so it matches the id created in getNotificationChannel.
            builder2 = new Notification.Builder(context, AppCipher.decrypt("") + pushType);
            builder2.setChannelId(AppCipher.decrypt("") + pushType);
        } else {
            builder2 = new Notification.Builder(context);
        }
        builder2.setSmallIcon(R.mipmap.aamm_iacyz);
        builder2.setContentTitle(pushMessage.getTitle());
        builder2.setContentText(pushMessage.getDesc());
        builder2.setTicker(pushMessage.getContent());
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT (134217728) makes later pushes reuse and
            // refresh one PendingIntent. FLAG_IMMUTABLE is required for apps targeting Android 12
            // or later.
            builder2.setContentIntent(PendingIntent.getActivity(context, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        }
        // Auto-cancel removes the notification when it is tapped, and not being ongoing lets the
        // user swipe it away.
        builder2.setAutoCancel(true);
        builder2.setOngoing(false);
        builder2.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 20) {
            // Each pushType gets its own group key, and no posted notification acts as the group
            // summary.
            builder2.setGroup(AppCipher.decrypt("") + pushType);
            builder2.setGroupSummary(false);
        }
        return builder2.build();
    }

    @RequiresApi(api = 26)
    private NotificationChannel getNotificationChannel(Context context, int type) {
        String str = AppCipher.decrypt("") + type;
        String str2 = AppCipher.decrypt("") + type;
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, which allows the notification to
        // appear as a heads-up.
        NotificationChannel notificationChannel = new NotificationChannel(str, str2, 4);
        notificationChannel.enableLights(true);
        notificationChannel.setDescription(AppCipher.decrypt(""));
        notificationChannel.enableLights(true);
        // As an ARGB int, -16711936 is 0xFF00FF00, opaque green.
        notificationChannel.setLightColor(-16711936);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{});
        return notificationChannel;
    }

    public void notifyPush(Context context, int pushType, PushMessage pushMessage, Intent intent) {
        if (pushMessage == null) {
            return;
        }
        Notification notification = getNotification(context, pushType, pushMessage, intent);
        if (notification == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(AppCipher.decrypt(""));
        if (Build.VERSION.SDK_INT >= 26) {
            // This runs on every push. Creating a channel whose id already exists does not reset
            // the user's settings for it, so repeating the call is harmless.
            notificationManager.createNotificationChannel(getNotificationChannel(context, pushType));
        }
        notificationManager.notify(pushType, notification);
    }

    public void pauseNinetyFour() {
        for (int i = 0; i < 94; i++) {
        }
    }

    public void pauseFiftyFive() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void pauseEightyThree() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void pauseEighty() {
        for (int i = 0; i < 80; i++) {
        }
    }

    public void pauseFiftySeven() {
        for (int i = 0; i < 57; i++) {
        }
    }

    public void pauseSeventyTwo() {
        for (int i = 0; i < 72; i++) {
        }
    }
}
