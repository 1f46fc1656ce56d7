package app.cleaner.core;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/** Opens the weather pop-up page of CleanActionReceiver; this build has no weather page, so the calls are logged. */
public final class WeatherPageLauncher {

    private WeatherPageLauncher() {
    }

    public static void startWeatherActivity(String json, long time) {
        LogUtils.d("weather page", time, json);
    }

    public static void show(Context context) {
        LogUtils.d("weather page");
    }
}
