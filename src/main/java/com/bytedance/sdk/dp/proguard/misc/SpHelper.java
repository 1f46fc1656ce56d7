/*
 * Wraps one SharedPreferences file per name. Each wrapper is created lazily and kept in a static
 * map, so a name maps to a single instance for the life of the process. Getters forward to the
 * preferences, using fixed defaults where none is given. Every put or clear uses commit when sync
 * is true and apply otherwise, and defaults to apply. The file is opened through AppContext, so
 * AppContext must hold a context before the first getInstance.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.session.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sp 工具
 */
public final class SpHelper {

    private static final Map<String, SpHelper> instances = new ConcurrentHashMap<>();

    private SharedPreferences preferences;

    private SpHelper(String name, int mode) {
        preferences = getContext().getSharedPreferences(name, mode);
    }

    /**
     * 获取 SpHelper 实例
     *
     * @param name sp 名
     * @param mode sp 模式
     */
    @Deprecated
    public static SpHelper getInstance(String name, int mode) {
        // A null, empty or all-whitespace name, such as "  ", shares the "DPSdkSp" file.
        if (isBlank(name)) {
            name = "DPSdkSp";
        }
        // Double-checked lookup: the lock is taken only on a miss, and the second get stops two
        // threads from creating different instances for one name. The mode is used only at that
        // first creation, so a later call with another mode gets the existing instance.
        SpHelper instance = instances.get(name);
        if (instance == null) {
            synchronized (SpHelper.class) {
                instance = instances.get(name);
                if (instance == null) {
                    instance = new SpHelper(name, mode);
                    instances.put(name, instance);
                }
            }
        }
        return instance;
    }

    private Context getContext() {
        return AppContext.getContext();
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int l = str.length();
        for (int i = 0; i < l; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An absent key reads as -1, which callers cannot tell apart from a stored -1.
     */
    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean sync) {
        if (sync) {
            // commit writes to disk before returning and blocks the caller, and its result is
            // ignored here. apply updates memory at once and writes in the background.
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();
        }
    }

    public int getInt(@NonNull String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(@NonNull String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(@NonNull String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putInt(@NonNull String key, int value, boolean sync) {
        if (sync) {
            preferences.edit().putInt(key, value).commit();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public void putInt(@NonNull String key, int value) {
        putInt(key, value, false);
    }

    public void putLong(@NonNull String key, long value) {
        putLong(key, value, false);
    }

    public void putLong(@NonNull String key, long value, boolean sync) {
        if (sync) {
            preferences.edit().putLong(key, value).commit();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public void putString(@NonNull String key, String value) {
        putString(key, value, false);
    }

    public void putString(@NonNull String key, String value, boolean sync) {
        if (sync) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(@NonNull String key, boolean value, boolean sync) {
        if (sync) {
            preferences.edit().putBoolean(key, value).commit();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1);
    }
}
