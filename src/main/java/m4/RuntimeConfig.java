package m4;

/**
 * Runtime switches NotificationScheduler checks before it sets an alarm: the mode (2 keeps alarms
 * back) and whether reminders are paused. Nothing in the app changes them.
 */
public final class RuntimeConfig {

    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    private int mode;
    private boolean paused;

    private RuntimeConfig() {
    }

    public static RuntimeConfig instance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public boolean isPaused() {
        return paused;
    }
}
