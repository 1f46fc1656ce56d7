/*
 * Holds the ad-log upload switch in the private SharedPreferences file AD_LOG_CONFIG through one
 * lazily built instance for the process. getInstance uses double-checked locking, and only the
 * first caller's context is used, turned into its application context.
 */
package app.elnevan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad-log settings the server sends, kept in SharedPreferences.
 */
public final class AdConfigManager {

    /**
     * volatile lets the unlocked first check see a fully built instance.
     */
    private static volatile AdConfigManager instance;

    private final Config config;

    private AdConfigManager(Context context) {
        config = new Config(context.getApplicationContext()
                .getSharedPreferences("AD_LOG_CONFIG", Context.MODE_PRIVATE));
    }

    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The stored settings; uploads are off until the server turns them on. */
    public static final class Config {

        private static final String LOG_UPLOAD = "log_upload_enabled";

        private final SharedPreferences prefs;

        Config(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isLogUploadEnabled() {
            // Returns false when the key was never written.
            return prefs.getBoolean(LOG_UPLOAD, false);
        }

        public void setLogUploadEnabled(boolean enabled) {
            // apply saves the value in the background, but reads that follow already see it.
            prefs.edit().putBoolean(LOG_UPLOAD, enabled).apply();
        }
    }
}
