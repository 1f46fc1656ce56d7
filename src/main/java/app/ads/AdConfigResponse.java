package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The ad config of one unit as the server's /ad/group answers it: on/off switch, the waterfall
 * groups, the loader settings and the feed limit. Plain fields, so it is cached with Gson as it is.
 */
public class AdConfigResponse {

    @SerializedName("switch")
    public int switchValue;

    public List<AdGroupConfig> groups;

    public Map<String, Object> settings;

    public int limit;

    public int getSwitch() {
        return switchValue;
    }

    public List<AdGroupConfig> getGroups() {
        return groups;
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public int getLimit() {
        return limit;
    }
}
