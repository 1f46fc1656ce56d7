/*
 * Maps the 20 weather type strings to Chinese display labels and builds an icon URL for each by
 * appending the type and ".png" to a base address. The string constants are the accepted values,
 * tied together by the WeatherTypeDef annotation placed on both methods' parameters. The two
 * static methods share no state except iconBaseUrl.
 */
package app.ads;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeatherIcons {

    /**
     * Source-retention StringDef: lint can flag arguments outside these constants, but nothing is
     * checked at run time.
     */
    @StringDef({
            CLEAR_DAY_KEY,
            CLEAR_NIGHT_KEY,
            PARTLY_CLOUDY_DAY_KEY,
            PARTLY_CLOUDY_NIGHT_KEY,
            CLOUDY_KEY,
            LIGHT_HAZE_KEY,
            MODERATE_HAZE_KEY,
            HEAVY_HAZE_KEY,
            LIGHT_RAIN_KEY,
            MODERATE_RAIN_KEY,
            HEAVY_RAIN_KEY,
            STORM_RAIN_KEY,
            FOG_KEY,
            LIGHT_SNOW_KEY,
            MODERATE_SNOW_KEY,
            HEAVY_SNOW_KEY,
            STORM_SNOW_KEY,
            DUST_KEY,
            SAND_KEY,
            WIND_KEY,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface WeatherTypeDef {
    }

    /**
     * Each value is its constant's name without _KEY; the same strings become the icon file names
     * in iconUrl.
     */
    public static final String CLEAR_DAY_KEY = "CLEAR_DAY";
    public static final String CLEAR_NIGHT_KEY = "CLEAR_NIGHT";
    public static final String PARTLY_CLOUDY_DAY_KEY = "PARTLY_CLOUDY_DAY";
    public static final String PARTLY_CLOUDY_NIGHT_KEY = "PARTLY_CLOUDY_NIGHT";
    public static final String CLOUDY_KEY = "CLOUDY";
    public static final String LIGHT_HAZE_KEY = "LIGHT_HAZE";
    public static final String MODERATE_HAZE_KEY = "MODERATE_HAZE";
    public static final String HEAVY_HAZE_KEY = "HEAVY_HAZE";
    public static final String LIGHT_RAIN_KEY = "LIGHT_RAIN";
    public static final String MODERATE_RAIN_KEY = "MODERATE_RAIN";
    public static final String HEAVY_RAIN_KEY = "HEAVY_RAIN";
    public static final String STORM_RAIN_KEY = "STORM_RAIN";
    public static final String FOG_KEY = "FOG";
    public static final String LIGHT_SNOW_KEY = "LIGHT_SNOW";
    public static final String MODERATE_SNOW_KEY = "MODERATE_SNOW";
    public static final String HEAVY_SNOW_KEY = "HEAVY_SNOW";
    public static final String STORM_SNOW_KEY = "STORM_SNOW";
    public static final String DUST_KEY = "DUST";
    public static final String SAND_KEY = "SAND";
    public static final String WIND_KEY = "WIND";

    /**
     * Public and not final, so assigning it changes every URL built afterwards; it must end with a
     * slash because iconUrl adds none.
     */
    public static String iconBaseUrl = "http://icons.example/weather/sdkicon/";

    /**
     * 将返回的天气信息进行汉字转换
     *
     * @param weatherType 天气类型
     * @return 转换结果
     */
    public static String toChineseText(@WeatherIcons.WeatherTypeDef String weatherType) {

        // Returned unchanged for any string outside the 20 keys, e.g. "clear_day" in lower case
        // gives an empty string.
        String weatherText = "";

        // A String switch compares with equals, so matching is case-sensitive, and a null argument
        // throws NullPointerException.
        switch (weatherType) {
            // Day and night variants share one label, so the 20 keys map to 18 distinct texts.
            case CLEAR_DAY_KEY:
            case CLEAR_NIGHT_KEY:
                weatherText = "晴";
                break;
            case PARTLY_CLOUDY_DAY_KEY:
            case PARTLY_CLOUDY_NIGHT_KEY:
                weatherText = "多云";
                break;
            case CLOUDY_KEY:
                weatherText = "阴";
                break;
            case LIGHT_HAZE_KEY:
                weatherText = "轻度雾霾";
                break;
            case MODERATE_HAZE_KEY:
                weatherText = "中度雾霾";
                break;
            case HEAVY_HAZE_KEY:
                weatherText = "重度雾霾";
                break;
            case FOG_KEY:
                weatherText = "雾";
                break;
            case LIGHT_RAIN_KEY:
                weatherText = "小雨";
                break;
            case MODERATE_RAIN_KEY:
                weatherText = "中雨";
                break;
            case HEAVY_RAIN_KEY:
                weatherText = "大雨";
                break;
            case STORM_RAIN_KEY:
                weatherText = "暴雨";
                break;
            case LIGHT_SNOW_KEY:
                weatherText = "小雪";
                break;
            case MODERATE_SNOW_KEY:
                weatherText = "中雪";
                break;
            case HEAVY_SNOW_KEY:
                weatherText = "大雪";
                break;
            case STORM_SNOW_KEY:
                weatherText = "暴雪";
                break;
            case DUST_KEY:
                weatherText = "浮尘";
                break;
            case SAND_KEY:
                weatherText = "沙尘";
                break;
            case WIND_KEY:
                weatherText = "大风";
                break;
        }
        return weatherText;
    }

    /**
     * 天气图标地址
     */
    public static String iconUrl(@WeatherTypeDef String weatherType) {

        // Example: iconUrl(FOG_KEY) yields the base followed by "FOG.png". The type is appended
        // unchecked, so null becomes "null.png".
        return iconBaseUrl + weatherType + ".png";
    }


}
