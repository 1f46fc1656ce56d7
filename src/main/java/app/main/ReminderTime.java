package app.main;

import java.util.Locale;

/**
 * A time of day for the daily reminder, in the order NotificationScheduler.scheduleFromString
 * reads it ("minute_second_hour"), and the time it was last scheduled for.
 */
public class ReminderTime {

    private final int minute;
    private final int second;
    private final int hour;
    private long scheduledTime;

    public ReminderTime(int minute, int second, int hour) {
        this.minute = minute;
        this.second = second;
        this.hour = hour;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }
}
