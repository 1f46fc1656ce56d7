package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import i4.ReminderStore;
import text.Texts;

/**
 * The reminder alarm (NotificationScheduler.scheduleAlarm): shows the reminder, then sets the
 * alarm for the next kept time.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        dispatch(context, intent);
        long nextScheduledTime = ReminderStore.nextStoredTime(context);
        if (nextScheduledTime != 0L) {
            NotificationScheduler.scheduleAlarm(context, nextScheduledTime);
        }
    }

    /** Shows the reminder for the alarm time the intent carries. */
    public static void dispatch(Context context, Intent intent) {
        ReminderWorker.showReminder(context, intent.getLongExtra(Texts.text(""), 0L));
    }
}
