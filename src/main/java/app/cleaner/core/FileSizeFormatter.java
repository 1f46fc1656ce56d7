/*
 * Turns a byte count into text, with a whole number for bytes and one decimal for larger units.
 */
package app.cleaner.core;

import java.util.Locale;

/** Formats a byte count in units of 1024 ("12.3 MB"). */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatFileSizeBy1024(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 1536 gives
        // "1.5 KB", and 500 gives "500 B".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d %s", (long) value, UNITS[0])
                : String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }
}
