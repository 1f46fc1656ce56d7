package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import com.abhandroiding.acctsz.R;
import java.util.List;

/**
 * App-manager row actions on a list of apps, by row: uninstall (system uninstall screen), force stop and
 * clear cache (both on the system's app-details page, where Android keeps those buttons), app details.
 * A long-pressed row offers them in a menu.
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
                new UninstallClickListener(h, context).click(position);
                break;
            case ACTION_FORCE_STOP:
                new ForceStopClickListener(h, context).click(position);
                break;
            case ACTION_CACHE_CLEAR:
                new CacheClearClickListener(h, context).click(position);
                break;
            case ACTION_DETAIL:
                new AppDetailClickListener(h, context).click(position);
                break;
            default:
                break;
        }
    }

    /**
     * Row {@code position} long-pressed: offers the row's action menu; a press within the interval after
     * {@code time} (when the list was shown) is ignored.
     */
    public static void onTimedActionClick(AppActionHandler h, Context context, long time, int position) {
        if (System.currentTimeMillis() - time >= REPEAT_INTERVAL) {
            h.showActions(context, position);
        }
    }

    /** The menu of row {@code position}'s actions, in the order of the ACTION_ indexes. */
    private void showActions(final Context context, final int position) {
        new AlertDialog.Builder(context)
                .setItems(R.array.app_actions, (dialog, which) -> new ActionIndexClickHandler(this, context, position).click(which))
                .show();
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
