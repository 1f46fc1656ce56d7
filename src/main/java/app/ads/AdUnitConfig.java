/*
 * Per-unit strategy configuration that Gson fills from the JSON keys unit_id, unit_switch, ads and
 * indexes, with plain accessors over the public fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 策略配置（每个广告位）
 */
public class AdUnitConfig {
    @SerializedName("unit_id")
    public int unitId;

    @SerializedName("unit_switch")
    public int unitSwitch;

    /**
     * Gson leaves both lists null when their keys are absent from the JSON.
     */
    @SerializedName("ads")
    public List<AdConfigItem> ads;

    @SerializedName("indexes")
    public List<Integer> indexes;

    /**
     * The field is static, so Gson neither reads nor writes it and it is not part of the JSON
     * form.
     */
    public static final int VERSION = 1;

    public void setIndexes(List<Integer> indexes) {
        this.indexes = indexes;
    }

    public List<Integer> getIndexes() {
        return indexes;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setAds(List<AdConfigItem> ads) {
        this.ads = ads;
    }

    public List<AdConfigItem> getAds() {
        return ads;
    }
}
