package app.elnevan;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an object into JSON through Gson.
 */
public final class JsonConverter {

    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    /** The object as a JSONObject, or null when it isn't a JSON object. */
    public static JSONObject toJson(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return new JSONObject(GSON.toJson(object));
        } catch (JSONException e) {
            return null;
        }
    }
}
