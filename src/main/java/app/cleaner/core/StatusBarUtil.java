/*
 * Stateless screen helpers that read from a context's resources, configuration, activity manager
 * and package manager.
 */
package app.cleaner.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;

import java.util.List;

/** Status bar height, screen orientation and whether the launcher (home screen) is in front. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name. getIdentifier returns 0 when
        // it is absent, and then the height reported is 0 instead of an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isHorizontalScreen(Context context) {
        // Only landscape counts as horizontal; portrait and undefined orientations give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** True when the front task belongs to a home-screen app. */
    public static boolean isHome(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for the front task only. On newer Android this call may list just the caller's
            // own tasks, so the answer can be false while a launcher is in front.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
                return false;
            }
            String top = tasks.get(0).topActivity.getPackageName();
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            // Every activity that answers the HOME intent counts, so a match with any installed
            // launcher gives true, not only a match with the default one.
            List<ResolveInfo> launchers = context.getPackageManager()
                    .queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : launchers) {
                if (info.activityInfo != null && top.equals(info.activityInfo.packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing service or a security error, falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
