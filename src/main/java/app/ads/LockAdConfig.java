/*
 * Stores lock-screen ad settings in one preference file, each under its own key, in three sets:
 * global switch, interval count and allowed types; managed order, interval and protect times and
 * switches; and custom interval, protect and enable values. Lists are kept as strings, the type
 * array comma-joined and the order as Gson JSON, and getters fall back to false, zero, an empty
 * array or null when nothing is stored.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import prefs.PrefsStore;

/**
 * 锁屏广告
 */
public class LockAdConfig extends PrefsStore {

    public LockAdConfig(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String getPrefsName() {
        // Every key below lives in this one preference file, so changing the name leaves earlier
        // stored values unread.
        return "IAD_L";
    }

    ///////////////////////////// 全局配置 /////////////////////////////

    /**
     * 锁屏广告的启动开关
     */
    public void setAdEnable(boolean enable) {
        putBoolean("UL_AD_ENABLE", enable);
    }

    /**
     * 锁屏广告开关
     *
     * @return false：关闭，true：开启
     */
    public boolean isAdEnable() {
        return getBoolean("UL_AD_ENABLE", false);
    }

    /**
     * 锁屏广告展示间隔次数
     */
    public void setAdIntervalCount(int count) {
        putInt("UL_AD_INTERVAL_COUNT", count);
    }

    /**
     * 锁屏广告展示间隔次数
     *
     * @return 次数
     */
    public int getAdIntervalCount() {
        return getInt("UL_AD_INTERVAL_COUNT", 0);
    }

    /**
     * 允许展示的广告
     */
    public void setAdTypes(int[] types) {
        // A null or empty array writes nothing, leaving any earlier list in place.
        if (types == null || types.length == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int it : types) {
            sb.append(it).append(",");
        }
        // Drops the trailing comma: {1, 3, 5} is stored as "1,3,5".
        sb.deleteCharAt(sb.length() - 1);
        putString("UL_AD_TYPES", sb.toString());
    }

    /**
     * 允许展示的广告
     *
     * @return int[]
     */
    public int[] getAdTypes() {
        String at = getString("UL_AD_TYPES", null);
        // Nothing stored yields an empty array rather than null.
        if (at == null || at.isEmpty()) {
            return new int[0];
        }
        String[] split = at.split(",");
        int[] types = new int[split.length];
        for (int k = 0; k < split.length; k++) {
            // Each part must be an integer, which holds for text written by setAdTypes.
            types[k] = Integer.parseInt(split[k]);
        }
        return types;
    }

    ///////////////////////////// 托管配置 /////////////////////////////

    /**
     * 锁屏广告使用平台的顺序
     */
    public void setOrder(List<Integer> order) {
        if (null == order || order.isEmpty()) {
            // An empty order is stored as an empty string, which getOrder turns into null.
            putString("L_ORDER", "");
        } else {
            putString("L_ORDER", new Gson().toJson(order));
        }
    }

    /**
     * 锁屏广告使用平台的顺序
     *
     * @return {@link List}
     */
    public List<Integer> getOrder() {
        String json = getString("L_ORDER", "");
        // Returns null both when nothing was stored and when an empty list was saved, so callers
        // must handle null.
        if (TextUtils.isEmpty(json)) return null;
        return new Gson().fromJson(json, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * 锁屏广告展示间隔时间
     */
    public void setIntervalTime(long time) {
        putLong("L_INTERVAL_TIME", time);
    }

    /**
     * 锁屏广告展示间隔时间
     *
     * @return 时间
     */
    public long getIntervalTime() {
        return getLong("L_INTERVAL_TIME", 0);
    }

    /**
     * 锁屏广告展示保护时间
     */
    public void setProtectTime(long time) {
        putLong("L_PROTECT_TIME", time);
    }

    /**
     * 锁屏广告展示保护时间
     *
     * @return 时间
     */
    public long getProtectTime() {
        return getLong("L_PROTECT_TIME", 0);
    }

    /**
     * 电池状态广告开关
     */
    public void setBatteryEnable(Boolean enable) {
        if (enable == null) {
            // A null argument stores true, while the getter's default when nothing is stored is
            // false.
            putBoolean("L_BATTERY_ENABLE", true);
        } else {
            putBoolean("L_BATTERY_ENABLE", enable);
        }
    }

    /**
     * 电池状态广告开关
     *
     * @return false：关闭，true：开启
     */
    public boolean isBatteryEnable() {
        return getBoolean("L_BATTERY_ENABLE", false);
    }

    /**
     * 广告设置关闭开关
     */
    public void setSettingDisable(boolean disable) {
        putBoolean("L_SETTING_DISABLE", disable);
    }

    /**
     * 广告设置关闭开关
     *
     * @return false：开启，true：关闭
     */
    public boolean isSettingDisable() {
        return getBoolean("L_SETTING_DISABLE", false);
    }


    ///////////////////////////// 自定义配置 /////////////////////////////

    /**
     * 自定义锁屏广告展示间隔时间
     */
    public void setCustomIntervalTime(long time) {
        // Custom values use keys separate from the managed ones, so writing one set leaves the
        // other unchanged.
        putLong("CUSTOM_L_INTERVAL_TIME", time);
    }

    /**
     * 自定义锁屏广告展示间隔时间
     *
     * @return 时间
     */
    public long getCustomIntervalTime() {
        return getLong("CUSTOM_L_INTERVAL_TIME", 0);
    }

    /**
     * 自定义锁屏广告展示保护时间
     */
    public void setCustomProtectTime(long time) {
        putLong("CUSTOM_L_PROTECT_TIME", time);
    }

    /**
     * 自定义锁屏广告展示保护时间
     *
     * @return 时间
     */
    public long getCustomProtectTime() {
        return getLong("CUSTOM_L_PROTECT_TIME", 0);
    }

    /**
     * 自定义锁屏广告启动开关
     */
    public void setCustomEnable(boolean enable) {
        putBoolean("CUSTOM_L_ENABLE", enable);
    }

    /**
     * 自定义锁屏广告启动开关
     *
     * @return false：关闭，true：开启
     */
    public boolean isCustomEnable() {
        return getBoolean("CUSTOM_L_ENABLE", false);
    }

}
