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

    /** Facts of the running session that the ad pages show as their titles. */
    public static final class Session {

        private Session() {
        }

        public static String getRegion() {
            return java.util.Locale.getDefault().getCountry();
        }

        public static String getNetworkState() {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                    BaseSdkApplication.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getTypeName() : "";
        }

        public static String getAppVersion() {
            try {
                BaseSdkApplication app = BaseSdkApplication.getInstance();
                return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        public static String getLocale() {
            return java.util.Locale.getDefault().toString();
        }

        public static String getDeviceId() {
            return String.valueOf(android.provider.Settings.Secure.getString(
                    BaseSdkApplication.getInstance().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID));
        }
    }

    /** Flags that keep the pop ads back, kept in the app's settings; both off unless set. */
    public static final class Permission {

        private static final String BLOCKED = "ads_blocked";
        private static final String RESTRICTED = "ads_restricted";

        private Permission() {
        }

        /** Whether ads are blocked for this user. */
        public static boolean hasPermission() {
            return PreferenceHelper.getBoolean(BaseSdkApplication.getInstance(), BLOCKED, false);
        }

        /** Whether ads are held back for now. */
        public static boolean checkAndRequest() {
            return PreferenceHelper.getBoolean(BaseSdkApplication.getInstance(), RESTRICTED, false);
        }
    }
}
