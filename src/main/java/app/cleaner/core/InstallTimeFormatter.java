package app.cleaner.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats time stamps: an app's install date and a time in a given pattern.
 */
public class InstallTimeFormatter {
    public static String formatAppInstallTime(long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** The start (00:00) of the day that holds the time. */
    public static long getDateEarlyTime(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The time of that day's weather page: 07:00. */
    public static long getWeatherTime(long time) {
        return getDateEarlyTime(time) + 7 * 60 * 60 * 1000L;
    }
}
