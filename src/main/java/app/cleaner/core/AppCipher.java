package app.cleaner.core;

/**
 * The project's hidden-string call. The literals stay hidden: this hands back what it is given.
 */
public final class AppCipher {

    private AppCipher() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
