package text;

import app.cleaner.core.AppCipher;

/**
 * Same call as {@link AppCipher}, under the name some files use.
 */
public final class Texts {

    private Texts() {
    }

    public static String text(String text) {
        return AppCipher.decrypt(text);
    }
}
