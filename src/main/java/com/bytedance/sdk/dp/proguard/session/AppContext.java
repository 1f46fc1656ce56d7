package com.bytedance.sdk.dp.proguard.session;

import android.content.Context;

import app.main.BaseSdkApplication;

/** The DP layer's application context: the one set at init, else the running application. */
public class AppContext {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : BaseSdkApplication.getInstance();
    }
}
