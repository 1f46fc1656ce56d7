/*
 * Lazily created singleton over the application context. It hands out the installed-app observable
 * from the battery-manager provider's app manager.
 */
package app.cleaner.core;

import android.content.Context;
import app.main.BaseSdkApplication;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;

/**
 * Installed apps a user can uninstall (no system, disabled or own package), from the package manager.
 */
public class UninstallManager {
    private static UninstallManager sInstance;
    private final Context mContext;

    private UninstallManager(Context context) {
        // Keeps only the application context, so the singleton never holds an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new UninstallManager(context);
        }
    }

    /**
     * Falls back to the application instance when init was never called. Both methods lock on the
     * class, so at most one instance is created.
     */
    public static synchronized UninstallManager getInstance() {
        if (sInstance == null) {
            init(BaseSdkApplication.getInstance());
        }
        return sInstance;
    }

    public Observable<ArrayList<AppInfo>> getInstalledAppInfoUsingObservable() {
        return BatteryManagerProvider.getInstance(mContext).getAppManager().getInstalledAppInfoObservable(mContext, true);
    }
}
