package app.main;

import android.app.Application;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import ad.content.AdInfo;
import app.ads.AdInitConfig;
import app.ads.AdSdk;
import app.cleaner.core.AppCipher;
import app.cleaner.core.AppDataManager;
import app.cleaner.core.AppDatabase;
import app.cleaner.core.AppDatabaseHolder;

/**
 * The application (the manifest's android:name).
 */
public class BaseSdkApplication extends Application implements AppDatabaseHolder {

    private static BaseSdkApplication instance;
    private volatile AppDatabase appDatabase;
    private final ActivityTracker activityTracker = new ActivityTracker();

    public static BaseSdkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(activityTracker);
        // utilcode looks the application up once; InstallAppManager first asks it from an io thread.
        Utils.init(this);
        // The app data facade (installed/running apps, memory, storage, videos, music, pictures).
        AppDataManager.init(this);
        // Starts the ad layer, which fetches its cloud config.
        AdSdk.init2(this, new AdInitConfig());
        // Starts the content layer (news and video feeds): its server, the Baidu app id and the DP
        // app id, partner and key are hidden; blank, the stored ones stay.
        ad.content.AdSdk.init(this, new AdInfo.Builder()
                .setAdId(AppCipher.decrypt(""))
                .setTitle(AppCipher.decrypt(""))
                .setImageUrl(AppCipher.decrypt(""))
                .setDescription(AppCipher.decrypt(""))
                .setActionUrl(AppCipher.decrypt(""))
                .build());
    }

    /** The app's Room database "AppDatabase", built on first use. */
    @Override
    public AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            synchronized (this) {
                if (appDatabase == null) {
                    appDatabase = Room.databaseBuilder(this, AppDatabase.class, "AppDatabase").build();
                }
            }
        }
        return appDatabase;
    }

    /**
     * Called before a pop ad shows. The audit (review) state is the pair of flags in
     * AdsFacade.Permission, read where they are used, so there is nothing to refresh here.
     */
    public void checkAuditMode() {
    }

    /** The newest live activity of the given class, or null. */
    public android.app.Activity getActivityIfExist(Class<?> cls) {
        return activityTracker.find(cls);
    }

    /** The activity in front (the newest live one), or null. */
    public android.app.Activity getTopActivity() {
        return activityTracker.top();
    }

    /** Whether one of the app's activities is started. */
    public boolean isAppForeground() {
        return activityTracker.isForeground();
    }
}
