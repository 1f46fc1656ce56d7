package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import java.util.List;

/**
 * App-manager row actions on a list of apps, by row: uninstall (system uninstall screen), force stop and
 * clear cache (both on the system's app-details page, where Android keeps those buttons), app details.
 */
public class AppActionHandler {
    private static final int ACTION_UNINSTALL = 0;
    private static final int ACTION_FORCE_STOP = 1;
    private static final int ACTION_CACHE_CLEAR = 2;
    private static final int ACTION_DETAIL = 3;
    private static final long REPEAT_INTERVAL = 500;

    private final List<AppInfo> apps;

    public AppActionHandler(List<AppInfo> apps) {
        this.apps = apps;
    }

    public static void onUninstallClick(AppActionHandler h, Context context, int position) {
        h.uninstall(context, position);
    }

    public static void onForceStopClick(AppActionHandler h, Context context, int position) {
        h.openDetails(context, position);
    }

    public static void onCacheClearClick(AppActionHandler h, Context context, int position) {
        h.openDetails(context, position);
    }

    public static void onAppDetailClick(AppActionHandler h, Context context, int position) {
        h.openDetails(context, position);
    }

    /** Action {@code atIndex} of the row menu (uninstall, force stop, clear cache, details) on row {@code position}. */
    public static void onIndexedActionClick(AppActionHandler h, Context context, int position, int atIndex) {
        switch (atIndex) {
            case ACTION_UNINSTALL:
                onUninstallClick(h, context, position);
                break;
            case ACTION_FORCE_STOP:
                onForceStopClick(h, context, position);
                break;
            case ACTION_CACHE_CLEAR:
                onCacheClearClick(h, context, position);
                break;
            case ACTION_DETAIL:
                onAppDetailClick(h, context, position);
                break;
            default:
                break;
        }
    }

    /** Row {@code position} tapped; a tap repeated within the debounce interval of {@code time} is ignored. */
    public static void onTimedActionClick(AppActionHandler h, Context context, long time, int position) {
        if (System.currentTimeMillis() - time >= REPEAT_INTERVAL) {
            onUninstallClick(h, context, position);
        }
    }

    private String packageAt(int position) {
        return position >= 0 && position < apps.size() ? apps.get(position).getPackageName() : null;
    }

    private void uninstall(Context context, int position) {
        String pkg = packageAt(position);
        if (pkg != null) {
            start(context, new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", pkg, null)));
        }
    }

    private void openDetails(Context context, int position) {
        String pkg = packageAt(position);
        if (pkg != null) {
            start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)));
        }
    }

    private static void start(Context context, Intent intent) {
        AppHelper.startActivitySafely(intent, context, -1);
    }
}
