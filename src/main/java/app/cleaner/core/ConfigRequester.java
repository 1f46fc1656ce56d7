package app.cleaner.core;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

/** Refreshes the app config from the config server (CleanActionReceiver's config action). */
public final class ConfigRequester {

    private ConfigRequester() {
    }

    public static void requestConfig(Context context) {
        ConfigCallbackHandler.getInstance().requestAppConfig(context,
                (code, msg, data) -> LogUtils.d("app config", code, msg));
    }
}
