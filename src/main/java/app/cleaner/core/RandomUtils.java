package app.cleaner.core;

import androidx.core.text.HtmlCompat;

/**
 * Text helpers for the home list.
 */
public final class RandomUtils {

    private RandomUtils() {
    }

    /** {@code String.format(format, target)} with the target drawn in {@code color} (e.g. "#FF6600"). */
    public static CharSequence getStringFromHtml(String format, String target, String color) {
        String coloured = "<font color=\"" + color + "\">" + target + "</font>";
        return HtmlCompat.fromHtml(String.format(format, coloured), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** A random int from min to max, both included. */
    public static int getRandom(int min, int max) {
        return min + new java.util.Random().nextInt(max - min + 1);
    }
}
