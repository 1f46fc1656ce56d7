/*
 * Splits a byte count into a value and a unit. The FileSize result reads as its text.
 */
package app.cleaner.core;

import java.util.Locale;

/**
 * Formats a byte count as a size text ("12.3 MB").
 */
public class FileSizeUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static FileSize formatFileSize(long bytes) {
        // Negative counts are treated as 0.
        double value = Math.max(bytes, 0);
        int unit = 0;
        // Stops at TB, so larger sizes show values of 1024 TB and up. For example, 3145728 divides
        // twice to 3.0 in MB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // The value is kept unrounded; only its text is cut to one decimal.
        return new FileSize(value, UNITS[unit]);
    }

    /** A formatted size: number and unit; as a CharSequence it reads as its text. */
    public static class FileSize implements CharSequence {
        public final double value;
        public final String unit;

        public FileSize(double value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        private String text() {
            // Locale.US always puts a dot before the single decimal.
            return String.format(Locale.US, "%.1f", value);
        }

        public String toFullString() {
            return text() + " " + unit;
        }

        @Override
        public String toString() {
            return toFullString();
        }

        /**
         * The CharSequence methods build the text again on every call, so a changed value and its
         * text never disagree.
         */
        @Override
        public int length() {
            return toString().length();
        }

        @Override
        public char charAt(int index) {
            return toString().charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return toString().subSequence(start, end);
        }
    }
}
