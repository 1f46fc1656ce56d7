/*
 * Keeps one manager per application, created lazily by get with double-checked locking on a
 * volatile field. It owns the SharedPreferences file IAD_CLOUD_CONFIG along with the config store,
 * cache preferences and server address built from the context. saveCloudConfig writes the server's
 * flags and options into that file under the FLAG_ and OPTION_ prefixes, and the Flags and Options
 * views read those keys back with fixed defaults. Writer and readers must agree on each key's
 * stored type, because SharedPreferences throws ClassCastException on a mismatch.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad layer's stored settings: the cloud config's flags and options, kept in one
 * SharedPreferences file. Unset values read as off, 0 or empty.
 */
public class CacheManager {

    private static final String PREFS_NAME = "IAD_CLOUD_CONFIG";

    /**
     * volatile lets the unlocked read in get see a manager fully built by another thread.
     */
    private static volatile CacheManager instance;

    private final Context appContext;
    private final Flags flags;
    private final Options options;
    private final AdConfigStore configStore;
    private final AdCachePreferences preferences;
    private final ServerConfig serverConfig;

    private CacheManager(Context context) {
        // Only the application context is kept; get compares it by identity to decide whether to
        // rebuild.
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Flags and Options wrap the same preferences object, and saveCloudConfig writes through
        // the Flags one, so a write is visible to both views.
        flags = new Flags(prefs);
        options = new Options(prefs);
        configStore = new AdConfigStore(context);
        preferences = new AdCachePreferences(context);
        serverConfig = new ServerConfig(preferences);
    }

    public static CacheManager getInstance(Context context) {
        return get(context);
    }

    /**
     * The ad server's address: the connection URL kept in AdCachePreferences (a setting that
     * points at this machine).
     */
    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    /**
     * getConfigStore, getStore, getAdCache and adConfigs all return this same store instance.
     */
    public AdConfigStore getConfigStore() {
        return configStore;
    }

    public AdConfigStore getStore() {
        return configStore;
    }

    public AdConfigStore getAdCache() {
        return configStore;
    }

    public AdConfigStore adConfigs() {
        return configStore;
    }

    public AdCachePreferences getPreferences() {
        return preferences;
    }

    /**
     * Writes the cloud config's flags and options, as /config/cn answers them.
     */
    public void saveCloudConfig(ConfigResponse response) {
        // Both maps go into one editor and one apply, so they land together. apply updates the
        // in-memory values at once and writes to disk in the background. Keys are never removed,
        // so an entry missing from a later response keeps its older stored value.
        SharedPreferences.Editor editor = flags.prefs.edit();
        putAll(editor, "FLAG_", response.flags);
        putAll(editor, "OPTION_", response.options);
        editor.apply();
    }

    private static void putAll(SharedPreferences.Editor editor, String prefix, java.util.Map<String, Object> values) {
        // A null map writes nothing under its prefix.
        if (values == null) {
            return;
        }
        for (java.util.Map.Entry<String, Object> entry : values.entrySet()) {
            String key = prefix + entry.getKey();
            Object value = entry.getValue();
            // Type decides the setter. Booleans are checked first, and any other unmatched
            // non-null value is stored as its String.valueOf text.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Fractions are truncated, so 1500.9 becomes 1500. A value past the long range
                // saturates at Long.MAX_VALUE under Java's narrowing rule.
                double number = ((Number) value).doubleValue();
                // OPTION_Z is the only number written as an int, matching getOptionZ's getInt.
                // Every other number is a long and must be read with getLong.
                if (key.equals("OPTION_Z")) {
                    editor.putInt(key, (int) number);
                } else {
                    editor.putLong(key, (long) number);
                }
            } else if (value instanceof java.util.List) {
                StringBuilder csv = new StringBuilder();
                for (Object id : (java.util.List<?>) value) {
                    if (csv.length() > 0) {
                        csv.append(',');
                    }
                    // A list like [1.0, 2.0, "x"] is stored as "1,2,x". parseIds later skips the
                    // "x", and a null element, stored as "null", is skipped too.
                    csv.append(id instanceof Number ? String.valueOf(((Number) id).intValue()) : String.valueOf(id));
                }
                editor.putString(key, csv.toString());
            } else if (value != null) {
                // A value that is none of the types above, such as a nested map, is stored as its
                // toString text.
                editor.putString(key, String.valueOf(value));
            }
        }
    }

    /**
     * The ad server's base URL.
     */
    public static class ServerConfig {

        private final AdCachePreferences preferences;

        ServerConfig(AdCachePreferences preferences) {
            this.preferences = preferences;
        }

        public String getUrl() {
            // Reads the preferences on each call, so a changed connection URL shows up without
            // rebuilding the manager.
            return preferences.getConnectionUrl();
        }
    }

    /**
     * The manager of the given context's application; it is made again if the application
     * changed, so it never keeps the stores of an application that is gone.
     */
    public static CacheManager get(Context context) {
        CacheManager current = instance;
        // A manager is rebuilt when none exists or the caller's application context is a different
        // object from the stored one.
        if (current == null || current.appContext != context.getApplicationContext()) {
            synchronized (CacheManager.class) {
                current = instance;
                // Checked again under the lock so two threads racing past the first check build
                // only one manager.
                if (current == null || current.appContext != context.getApplicationContext()) {
                    current = new CacheManager(context);
                    instance = current;
                }
            }
        }
        return current;
    }

    public Flags flags() {
        return flags;
    }

    public Options options() {
        return options;
    }

    /**
     * On/off switches of the cloud config.
     */
    public static class Flags {

        private final SharedPreferences prefs;

        Flags(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isEnabled() {
            // An unset flag reads false, so nothing is enabled until a cloud config has been
            // saved.
            return prefs.getBoolean("FLAG_ENABLED", false);
        }

        public boolean isFlagH0Enabled() {
            return prefs.getBoolean("FLAG_H0", false);
        }

        public boolean isFlagI0Enabled() {
            return prefs.getBoolean("FLAG_I0", false);
        }

        public boolean isFlagL0Enabled() {
            return prefs.getBoolean("FLAG_L0", false);
        }

        public boolean isFlagM0Enabled() {
            return prefs.getBoolean("FLAG_M0", false);
        }

        public boolean isFlagYEnabled() {
            return prefs.getBoolean("FLAG_Y", false);
        }

        public boolean isFlagF0Enabled() {
            return prefs.getBoolean("FLAG_F0", false);
        }

        public long getLongConfigZ() {
            // Read as a long, matching putAll, which writes every number except OPTION_Z with
            // putLong.
            return prefs.getLong("FLAG_Z", 0L);
        }
    }

    /**
     * Options of the cloud config; id lists are stored as comma-separated text.
     */
    public static class Options {

        private final SharedPreferences prefs;

        Options(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isOptionXEnabled() {
            return prefs.getBoolean("OPTION_X", false);
        }

        public boolean isOptionLEnabled() {
            return prefs.getBoolean("OPTION_L", false);
        }

        public boolean isOptionTEnabled() {
            return prefs.getBoolean("OPTION_T", false);
        }

        public boolean isOptionYEnabled() {
            return prefs.getBoolean("OPTION_Y", false);
        }

        public long getOptionM() {
            return prefs.getLong("OPTION_M", 0L);
        }

        public long getOptionP() {
            return prefs.getLong("OPTION_P", 0L);
        }

        public long getOptionU() {
            return prefs.getLong("OPTION_U", 0L);
        }

        public long getOptionW() {
            return prefs.getLong("OPTION_W", 0L);
        }

        public int getOptionZ() {
            return prefs.getInt("OPTION_Z", 0);
        }

        public List<Integer> getOptionVIds() {
            return parseIds(prefs.getString("OPTION_V", ""));
        }

        public int[] getOptionA0() {
            List<Integer> ids = parseIds(prefs.getString("OPTION_A0", ""));
            // "3,7" gives {3, 7}, and an unset or empty option gives a zero-length array.
            int[] result = new int[ids.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = ids.get(i);
            }
            return result;
        }

        private static List<Integer> parseIds(String csv) {
            List<Integer> ids = new ArrayList<>();
            // An unset option reads as "", which returns an empty list before any split.
            if (TextUtils.isEmpty(csv)) {
                return ids;
            }
            for (String part : csv.split(",")) {
                try {
                    // Parts are trimmed first, so " 4" parses as 4, while an empty part from ",,"
                    // fails to parse and is dropped.
                    ids.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignored) {
                    // A malformed entry is skipped.
                }
            }
            return ids;
        }
    }
}
