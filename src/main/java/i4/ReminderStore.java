package i4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.main.ReminderTime;

/**
 * The reminders' times in their own preferences: the time each daily reminder was last scheduled
 * for, and the alarm times kept back while alarms may not be set, handed out earliest first.
 */
public final class ReminderStore {

    private static final String NAME = "reminders";
    private static final String KEY_TIME = "time_";
    private static final String KEY_ALARMS = "alarms";

    private ReminderStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getSavedTime(Context context, ReminderTime time) {
        return prefs(context).getLong(KEY_TIME + time, 0L);
    }

    public static void storeTime(Context context, ReminderTime time, long timeInMillis) {
        prefs(context).edit().putLong(KEY_TIME + time, timeInMillis).apply();
    }

    /** Keeps an alarm time for later. */
    public static void storeMillis(Context context, long timeInMillis) {
        Set<String> alarms = new HashSet<>(prefs(context).getStringSet(KEY_ALARMS, new HashSet<String>()));
        alarms.add(String.valueOf(timeInMillis));
        prefs(context).edit().putStringSet(KEY_ALARMS, alarms).apply();
    }

    /** Takes the earliest kept alarm time out of the store; 0 when none is kept. */
    public static long nextStoredTime(Context context) {
        Set<String> alarms = new HashSet<>(prefs(context).getStringSet(KEY_ALARMS, new HashSet<String>()));
        long next = 0L;
        for (String alarm : alarms) {
            long time = Long.parseLong(alarm);
            if (next == 0L || time < next) {
                next = time;
            }
        }
        if (next != 0L) {
            alarms.remove(String.valueOf(next));
            prefs(context).edit().putStringSet(KEY_ALARMS, alarms).apply();
        }
        return next;
    }
}
