package app.cleaner.core;

import android.content.Context;

/** The clean time stamps, kept in the app's settings. */
public final class AppSettings {

    private static AppSettings instance;

    private final CleanTimePreferences cleanTimePreferences;

    private AppSettings(Context context) {
        cleanTimePreferences = new CleanTimePreferences(context.getApplicationContext());
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return cleanTimePreferences;
    }

    /** When the cleans last ran. */
    public static final class CleanTimePreferences {
        static final String KEY_RUBBISH_CLEAN_TIME = "rubbish_clean_time";
        private static final long BEST_PERIOD = 10 * 60 * 1000L;

        private final Context context;

        CleanTimePreferences(Context context) {
            this.context = context;
        }

        /** True when the junk was cleaned within the last ten minutes. */
        public boolean isBestRubbish() {
            long last = PreferenceHelper.getLong(context, KEY_RUBBISH_CLEAN_TIME, 0L);
            return System.currentTimeMillis() - last < BEST_PERIOD;
        }

        static final String KEY_BATTERY_CLEAN_TIME = "battery_clean_time";

        /** Notes that the battery saver just ran. */
        public void saveCleanBatteryTime() {
            PreferenceHelper.putLong(context, KEY_BATTERY_CLEAN_TIME, System.currentTimeMillis());
        }

        static final String KEY_WX_CLEAN_TIME = "wx_clean_time";

        /** Notes that the WeChat clean just ran. */
        public void saveWxCleanTime() {
            PreferenceHelper.putLong(context, KEY_WX_CLEAN_TIME, System.currentTimeMillis());
        }
    }
}
