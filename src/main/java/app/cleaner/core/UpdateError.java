package app.cleaner.core;

/** Why an app-update check or download stopped: a code and a message. */
public class UpdateError extends Exception {

    public static final int UPDATE_NO_NEWER = 1002;
    public static final int CHECK_FAILED = 2004;
    public static final int CHECK_PARSE = 2006;
    public static final int DOWNLOAD_FAILED = 3004;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
