/*
 * Schedules daily reminders and reminder alarms. scheduleFromString parses a three-field time and
 * feeds scheduleReminder, which computes the next occurrence of that time, skips an instant
 * already stored for that reminder, stores the new one in ReminderStore and enqueues a delayed
 * ReminderWorker. scheduleAlarm either only stores the time, delivers it at once through
 * ReminderReceiver and chains to the next stored time, or sets an exact alarm through
 * TimeAlarmHelper. createNotificationChannel and notifySafely help post notifications.
 */
package app.main;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import text.Texts;

import i4.ReminderStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import m4.RuntimeConfig;

import app.facade.AdsFacade;

import log.Logger;

public class NotificationScheduler {

    public static final String TAG = Texts.text("");

    /**
     * Builds today's date at the requested hour, minute and second; for example, at 22:00 a
     * reminder for 08:30:00 already lies in the past, so it moves to 08:30 tomorrow and the work
     * delay becomes 10.5 hours.
     */
    public static void scheduleReminder(Context context, ReminderTime time) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        // Clearing first zeroes the millisecond field, so two calls for the same time produce
        // identical millis and the duplicate check below can match.
        target.clear();
        target.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DATE),
                time.getHour(), time.getMinute(),time.getSecond());
        if (target.before(now)) {
            target.add(Calendar.HOUR_OF_DAY, 24);
        }
        time.setScheduledTime(target.getTimeInMillis());

        // A stored time equal to the new target means an earlier call already handled this
        // instant, so the method returns without enqueueing a second request.
        if (target.getTimeInMillis() == ReminderStore.getSavedTime(context, time)) {
            Logger.debug(Texts.text("") + time.toString());
            return;
        }

        Logger.debug(Texts.text("") +
                time.toString() + " " + new SimpleDateFormat(Texts.text(""), Locale.CHINA).format(new Date(target.getTimeInMillis())));
        // The time is stored before the request is built, so a repeat call for the same instant
        // returns early at the check above.
        ReminderStore.storeTime(context, time, target.getTimeInMillis());
        OneTimeWorkRequest uploadWorkRequest =
                new OneTimeWorkRequest.Builder(ReminderWorker.class)
                        .setInitialDelay(target.getTimeInMillis() - now.getTimeInMillis(),
                                TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder()
                                .putString(Texts.text(""), time.toString())
                                .putLong(Texts.text(""), target.getTimeInMillis())
                                .build())
                        .addTag(Texts.text(""))
                        .build();
        WorkManager.getInstance().enqueue(uploadWorkRequest);
    }

    /**
     * Null, empty or non-matching input is ignored; on a match, the first, second and third split
     * fields become the ReminderTime constructor arguments in that order.
     */
    public static void scheduleFromString(Context context, String minute_second_hour) {
        if (TextUtils.isEmpty(minute_second_hour)) {
            return;
        }
        String regex = Texts.text("");
        if (minute_second_hour.matches(regex)) {
            String[] split = minute_second_hour.split(Texts.text(""));
            scheduleReminder(context, new ReminderTime(
                    Integer.parseInt(split[0]),
                    Integer.parseInt(split[1]),
                    Integer.parseInt(split[2])
            ));
        }
    }

    public static void createNotificationChannel(Context context, String channelName, String description, String channelId, int importance) {
        // Notification channels exist only from API 26; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Texts.text(""));
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(description);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * True only on API 24 and 25.
     */
    private static boolean isNougatVersion() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    /**
     * Any exception from posting is printed and swallowed, so callers never see a failure.
     */
    public static void notifySafely(Context context, int id, Notification notification) {
        try {
            NotificationManagerCompat.from(context).notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scheduleAlarm(Context context, long timeInMillis) {
        // A Throwable from the facade call leaves the flag false, and the checks below proceed as
        // if it had returned false.
        boolean checkAndRequest = false;
        try {
            checkAndRequest = AdsFacade.Permission.checkAndRequest();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // In mode 2, while paused, or when either facade call returns true, the time is only
        // stored and no alarm is set.
        if (2 == RuntimeConfig.instance().getMode() ||
                RuntimeConfig.instance().isPaused() ||
                AdsFacade.Permission.hasPermission() ||
                checkAndRequest) {
            Logger.debug(Texts.text(""));
            ReminderStore.storeMillis(context, timeInMillis);
            return;
        }

        Logger.debug(Texts.text(""));
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.setAction(Texts.text(""));
        // Outside API 24 and 25, a time at or before now is delivered right away, then the next
        // stored time, if nonzero, goes through this method again; the recursion continues while
        // stored times are already due.
        if ((!isNougatVersion() && timeInMillis <= System.currentTimeMillis())) {
            Logger.debug(Texts.text(""));
            intent.putExtra(Texts.text(""), timeInMillis);
            ReminderReceiver.dispatch(context, intent);
            long nextScheduledTime = ReminderStore.nextStoredTime(context);
            Logger.debug(Texts.text("") + nextScheduledTime);
            if (nextScheduledTime != 0L) {
                scheduleAlarm(context, nextScheduledTime);
            }
        } else {
            // Reached on API 24 and 25 for any time, or elsewhere for a future time; a past time
            // becomes one second from now, so a time 5 s ago is set to now plus 1000 ms.
            if (timeInMillis < System.currentTimeMillis()) {
                timeInMillis = System.currentTimeMillis() + 1000L;
            }
            intent.putExtra(Texts.text(""), timeInMillis);
            Logger.debug(Texts.text("") +
                    new SimpleDateFormat(Texts.text(""), Locale.CHINA).format(new Date(timeInMillis)));
            // With a fixed request code and FLAG_UPDATE_CURRENT, an existing matching
            // PendingIntent is reused and its extras are replaced with the new time.
            TimeAlarmHelper.scheduleExactAlarm(
                    (AlarmManager) context.getSystemService(Texts.text("")),
                    0, timeInMillis,
                    PendingIntent.getBroadcast(context, 14566665,
                            IntentFactory.create(
                                    context,
                                    intent.getComponent(), 23217,
                                    intent.getAction(),
                                    intent.getExtras()),
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * These idleSpin methods run empty loops and change no state.
     */
    public void idleSpin40() {
        for (int i = 0; i < 40; i++) { }
    }

    public void idleSpin5() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleSpin42() {
        for (int i = 0; i < 42; i++) { }
    }
}
