package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关于广告代码位
 */
public class AdUnit {

    public static final int DEFAULT_TYPE = 1;
    /**
     * Parsing matches the JSON names in these annotations. Java fields may be renamed, but the
     * annotation strings must match the server data.
     */
    @SerializedName("unit_id")
    public int unitId;
    @SerializedName("unit_switch")
    public int unitSwitch;
    /**
     * Left null when the JSON has no "ads" field.
     */
    @SerializedName("ads")
    public List<AdConfigItem> ads;

    ////////////////// setter //////////////////////

    /**
     * 所有平台广告数据
     *
     * @param ads {@link List}
     */
    public void setAds(List<AdConfigItem> ads) {
        this.ads = ads;
    }

    /**
     * 设置广告位代码
     *
     * @param unitId unitId int
     */
    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * 广告位开关状态
     * @param unitSwitch 开关状态
     */
    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    ////////////////// getter //////////////////////

    /**
     * 广告位id
     *
     * @return  unit_id
     */
    public int getUnitId() {
        return unitId;
    }

    /**
     * 所有平台广告数据
     *
     * @return {@link List}
     */
    public List<AdConfigItem> getAds() {
        return ads;
    }

    /**
     * 广告位是否开启
     * @return 开关状态
     */
    public int getUnitSwitch() {
        return unitSwitch;
    }
}
