/*
 * Posts one reminder notification with a randomly picked text that opens the main page when
 * tapped, then stores the start of today in preferences. Because NOTIFY_ID is fixed, each new
 * reminder replaces the previous one.
 */
package app.cleaner.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.abhandroiding.acctsz.R;

import java.util.Random;

/** The daily clean reminder notification of CleanActionReceiver. */
public final class CleanNotifier {

    public static final int NOTIFY_ID = 10087;
    private static final String CHANNEL_ID = "clean_notify";

    private CleanNotifier() {
    }

    /** Posts a reminder with one of the reminder texts, and stores today's start under the key CleanActionReceiver reads (hidden). */
    public static void showRandomCleanNotify(Context context) {
        String[] texts = context.getResources().getStringArray(R.array.clean_notify_texts);
        // nextInt(texts.length) picks an index from 0 to length-1; an empty array would throw
        // IllegalArgumentException.
        String text = texts[new Random().nextInt(texts.length)];
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and posting there needs the channel to
        // exist first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.clean_notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = MainPageHelper.getMainPageIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NOTIFY_ID is also the PendingIntent request code, and FLAG_UPDATE_CURRENT replaces the
        // extras of an earlier intent under that code.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.aadb_iacxs)
                .setContentTitle(context.getString(R.string.clean_notify_title))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFY_ID, builder.build());
        // This runs only after notify returns, so a failure while posting leaves the stored day
        // unchanged.
        PreferenceHelper.putLong(context, AppCipher.decrypt(""),
                InstallTimeFormatter.getDateEarlyTime(System.currentTimeMillis()));
    }
}
