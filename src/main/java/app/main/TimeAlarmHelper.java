/*
 * Picks the exact-alarm call by API level, so that where possible the alarm still fires while the
 * device is idle.
 */
package app.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

/** Sets an exact alarm the way the running API level allows. */
public final class TimeAlarmHelper {

    private TimeAlarmHelper() {
    }

    public static void scheduleExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        // setExactAndAllowWhileIdle exists from API 23; below that setExact is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
        } else {
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
