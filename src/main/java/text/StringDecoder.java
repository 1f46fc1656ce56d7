package text;

import app.cleaner.core.AppCipher;

/**
 * Same call as {@link AppCipher}, under the name some files use.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return AppCipher.decrypt(text);
    }
}
