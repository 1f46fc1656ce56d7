package app.cleaner.core;

/**
 * Same call as {@link AppCipher}, under the name some files use.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decrypt(String text) {
        return AppCipher.decrypt(text);
    }
}
