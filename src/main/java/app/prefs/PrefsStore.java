package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A named SharedPreferences file; subclasses give its name.
 */
public abstract class PrefsStore {

    private final Context context;
    private SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NonNull
    public abstract String getPrefsName();

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
