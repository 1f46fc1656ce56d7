/*
 * Reacts to broadcast intents by their action string and sends each recognised action to its
 * helper: a config request, a redraw of the notification toolbar, a clean notification gated on a
 * stored timestamp, and an operation screen. The checks are separate ifs, not else-ifs, so
 * ACTION_CONFIG both requests config and runs the clean-notification check. The operation screen
 * first tries the intelligent-clean dialog. Otherwise it opens the weather page, using cached JSON
 * from preferences or a fresh request whose result is stored through
 * PreferenceHelper.putWeatherData.
 */
package app.cleaner.core;

import app.main.ActionNames;
import sdk.core.DataCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.facade.AdsFacade;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class CleanActionReceiver extends BroadcastReceiver {

    private static final String TAG = CleanActionReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents are ignored, and so are null or empty actions, by the check just below.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            LogUtils.eTag(TAG, AppCipher.decrypt("") + action);

            // ACTION_CONFIG is checked again further down, so it also triggers the
            // clean-notification check.
            if (ActionNames.ACTION_CONFIG.equals(action)) {
                ConfigRequester.requestConfig(context);
            }

            // Read once here, it only gates the KEY_THREE branch: the operation screen opens only
            // when this is false.
            boolean isShowWindow = PreferenceHelper.isOthEnable();
            // Refresh and update actions both redraw the toolbar, unless the AppUtils2 device
            // check returns true.
            if ((ActionNames.ACTION_REFRESH_NOTIFICATION.equals(action) || ActionNames.ACTION_UPDATE_NOTIFICATION.equals(action)) && !AppUtils2.isHuaweiAndNewAl()) {
                NotificationToolbar.getInstance(context).updateNotification(true, 0);
            }

            if (AdsFacade.Preferences.KEY_TWO.equals(action)) {

            }

            if (ActionNames.ACTION_CONFIG.equals(action) || ActionNames.ACTION_CLEAN_NOTIFY.equals(action)) {
                // The notification shows whenever the stored time (0 when nothing is stored)
                // differs from getDateEarlyTime of the current time. This method never updates
                // that stored value itself.
                long lastTime = PreferenceHelper.getLong(context, AppCipher.decrypt(""), 0L);
                long firstTime = InstallTimeFormatter.getDateEarlyTime(System.currentTimeMillis());
                if (lastTime != firstTime) {
                    CleanNotifier.showRandomCleanNotify(context);
                }
                if (ActionNames.ACTION_CLEAN_NOTIFY.equals(action)) {
                }
            }

            // Uses isShowWindow as it was read at the start of onReceive.
            if (AdsFacade.Preferences.KEY_THREE.equals(action) && !isShowWindow) {
                showOpActivity(context);
            }

        }
    }

    /**
     * Stops once the intelligent-clean dialog is shown. Otherwise it opens the weather page with
     * cached or freshly fetched data when a fetch is due, and the plain weather page in every
     * other case.
     */
    private void showOpActivity(Context context) {
        boolean isShow = IntelligentCleanHelper.showNewIntelligentCleanDialog(context);
        if (isShow) {
            return;
        }

        long nowTimeL = System.currentTimeMillis();
        // Both conditions must hold: the fetch time is later than the stored time and already in
        // the past. Example: stored 1000, fetch time 2000 and now 2500 take the data path; now
        // 1500 falls to the plain page.
        final long fetchRainTimeL = InstallTimeFormatter.getWeatherTime(nowTimeL);
        if (fetchRainTimeL > PreferenceHelper.getLong(context, AppCipher.decrypt(""), 0L) && nowTimeL > fetchRainTimeL) {
            // The cache key ends with the fetch time, so each fetch time has its own entry.
            final String preRainData = PreferenceHelper.getString(context, AppCipher.decrypt("") + fetchRainTimeL);
            //有预时获取到的天气  使用预存储数据
            if (!TextUtils.isEmpty(preRainData)) {
                WeatherPageLauncher.startWeatherActivity(preRainData, fetchRainTimeL);
            } else {
                //没有获取到时候需要重新获取
                Analytics.onTag(context, 309111);
                // The request is asynchronous, so context and fetchRainTimeL are captured for the
                // callback.
                ConfigCallbackHandler.getInstance().requestWeather(context, new DataCallback<WeatherData>() {
                    @Override
                    public void onCallback(int code, String msg, final WeatherData data) {
                        // Code and message are tagged before the branch, so they are recorded on
                        // both success and failure.
                        HashMap<String, String> map = new HashMap<>();
                        map.put(AppCipher.decrypt(""), String.valueOf(code));
                        map.put(AppCipher.decrypt(""), msg);
                        Analytics.onTag(context, 309112, map);
                        // With no data, the plain weather page opens, just as when no fetch is
                        // due.
                        if (data == null) {
                            WeatherPageLauncher.show(context);
                        } else {
                            // The data is serialised twice: rsStr only feeds the analytics map,
                            // while rsStr2 is stored and passed to the activity.
                            final String rsStr = new Gson().toJson(data);
                            HashMap<String, String> map2 = new HashMap<>();
                            map2.put(AppCipher.decrypt(""), rsStr);
                            final String rsStr2 = new Gson().toJson(data);
                            // Cached with its fetch time before the activity is started.
                            PreferenceHelper.putWeatherData(context, fetchRainTimeL, rsStr2);
                            Analytics.onTag(context, 309113, map2);
                            WeatherPageLauncher.startWeatherActivity(rsStr2, fetchRainTimeL);
                        }

                    }
                });
            }
        } else {
            WeatherPageLauncher.show(context);
        }
    }

    public void spin70() {
        int a = 77;
        a = a + 5;
    }


    public void spin19() {
        int a = 72;
        a = a + 1;
    }

    public void spin58() {
        int a = 34;
        a = a + 9;
    }
}
