package app.main;

import android.app.Application;

/**
 * The application (the manifest's android:name).
 */
public class BaseSdkApplication extends Application {

    private static BaseSdkApplication instance;

    public static BaseSdkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
