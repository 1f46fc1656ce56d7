package app.facade;

import app.cleaner.core.PreferenceHelper;
import app.main.BaseSdkApplication;

/**
 * The app's side of the ad platform.
 */
public final class AdsFacade {

    private AdsFacade() {
    }

    /** Ad platform options kept in the app's settings. */
    public static final class Preferences {

        private static final String OPTION = "ads_option";

        /** Broadcast actions of the ad platform, received by CleanActionReceiver. */
        public static final String KEY_TWO = "com.abhandroiding.acctsz.action.KEY_TWO";
        public static final String KEY_THREE = "com.abhandroiding.acctsz.action.KEY_THREE";

        private Preferences() {
        }

        /** Turns the platform's content option on or off. */
        public static void setOption(boolean enabled) {
            PreferenceHelper.putBoolean(BaseSdkApplication.getInstance(), OPTION, enabled);
        }
    }
}
