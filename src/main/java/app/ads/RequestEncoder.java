package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the POST body of an ad-config request: the unit id and the SDK version.
 */
public final class RequestEncoder {

    private RequestEncoder() {
    }

    public static String encode(String unitId) {
        JSONObject json = new JSONObject();
        try {
            json.put("unit_id", unitId);
            json.put("sdk_version", SdkVersion.versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
