/*
 * Gson model with a version code, a version name and a unit id. The constructor fills the code and
 * name with built-in values. Gson uses this no-argument constructor, so those values remain
 * whenever the JSON omits ver_code or ver_name; unitId stays null if absent.
 */
package ad.content;

import com.google.gson.annotations.SerializedName;

public class VersionInfo2 {

    @SerializedName("ver_code")
    public long verCode;
    @SerializedName("ver_name")
    public String verName;
    @SerializedName("unit_id")
    public String unitId;

    public VersionInfo2() {
        this.verCode = 90111;
        this.verName = "V9.1.11.2-beta2";
    }

    public String getUnitId() {
        return unitId;
    }

    public void setVerCode(long verCode) {
        this.verCode = verCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public long getVerCode() {
        return verCode;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getVerName() {
        return verName;
    }
}
