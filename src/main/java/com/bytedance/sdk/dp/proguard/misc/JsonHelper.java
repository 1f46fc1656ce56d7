/*
 * Wraps org.json so callers never handle JSONException: parsing falls back to null or an empty
 * object, a put that fails is dropped, and the getters accept a null object.
 */
package com.bytedance.sdk.dp.proguard.misc;

import org.json.JSONObject;

/** Null-safe org.json helpers: parsing never throws, getters give 0/false/"" for a missing key. */
public class JsonHelper {

    public static JSONObject create() {
        return new JSONObject();
    }

    /** Parsed object, or null. */
    public static JSONObject parseObject(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** Parsed object, or an empty one. */
    public static JSONObject parse(String text) {
        JSONObject json = parseObject(text);
        // Callers can read fields from the result without a null check.
        return json == null ? new JSONObject() : json;
    }

    public static void putString(JSONObject json, String key, String value) {
        try {
            // put rejects a null key, and the value is then left out.
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putBoolean(JSONObject json, String key, boolean value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
        }
    }

    public static String getString(JSONObject json, String key) {
        // optString gives empty text for a missing key, so a missing key and a null object look
        // the same.
        return json == null ? "" : json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        // Gives false for a null object, a missing key or a value that is not a boolean.
        return json != null && json.optBoolean(key);
    }
}
