package app.cleaner.core;

/** Screen groups of the cleaner: {@link #destroy(int)} is told when a group's screen closes (26 audio, 12 compress). */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** A screen group closed; no screen registers with a group, so there is nothing more to close. */
    public void destroy(int group) {
    }
}
