/*
 * Posts the daily reminder notification, both when the scheduled work runs and when
 * ReminderReceiver calls showReminder directly. doWork reads the reminder time from its input
 * data, taking 0 when it is absent, and always reports success. showReminder makes sure the
 * channel exists, builds the notification on it and hands it to NotificationScheduler.
 */
package app.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;

import app.cleaner.core.MainPageHelper;
import text.Texts;

/**
 * The daily reminder's work (NotificationScheduler.scheduleReminder): shows the reminder
 * notification for the time in its input data.
 */
public class ReminderWorker extends Worker {

    static final String CHANNEL_ID = "reminder";
    /**
     * This is both the notification id and the pending intent's request code, so a new reminder
     * replaces the shown one and updates its intent.
     */
    static final int NOTIFY_ID = 10088;

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        showReminder(getApplicationContext(), getInputData().getLong(Texts.text(""), 0L));
        return Result.success();
    }

    /** Posts the reminder notification for a reminder due at the given time; a tap opens the main page. */
    static void showReminder(Context context, long timeInMillis) {
        // The channel comes first because on API 26 and up a notification on a missing channel is
        // not shown.
        NotificationScheduler.createNotificationChannel(context,
                context.getString(R.string.reminder_channel_name),
                context.getString(R.string.reminder_channel_description),
                CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
        Intent intent = MainPageHelper.getMainPageIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The text is the due time in the device's time format. Auto-cancel removes the
        // notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.aadb_iacxs)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(DateFormat.getTimeFormat(context).format(new Date(timeInMillis)))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        NotificationScheduler.notifySafely(context, NOTIFY_ID, notification);
    }
}
