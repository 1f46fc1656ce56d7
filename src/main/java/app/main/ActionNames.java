/*
 * Constant broadcast action strings for config, notification refresh, notification update and
 * clean notify.
 */
package app.main;

/** The broadcast actions CleanActionReceiver handles. */
public final class ActionNames {

    public static final String ACTION_CONFIG = "com.abhandroiding.acctsz.action.CONFIG";
    public static final String ACTION_REFRESH_NOTIFICATION = "com.abhandroiding.acctsz.action.REFRESH_NOTIFICATION";
    public static final String ACTION_UPDATE_NOTIFICATION = "com.abhandroiding.acctsz.action.UPDATE_NOTIFICATION";
    public static final String ACTION_CLEAN_NOTIFY = "com.abhandroiding.acctsz.action.CLEAN_NOTIFY";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ActionNames() {
    }
}
