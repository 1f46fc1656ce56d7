package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.core.AppsTest.await;
import static app.cleaner.core.AppsTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.main.HomeActivity;
import com.abhandroiding.acctsz.R;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Apps area, from the main page: memory boost and CPU cool-down stopping the ticked apps, the battery
 * state and deep clean, the app action menu and the uninstall screen's video presenter (the speed,
 * virus scan and network boost rows are in StartTest's list of the main page's functions).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Apps2Test.ShadowProcessMemory.class)
public class Apps2Test {

    /** A process's memory (PSS) is its pid in KB. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.otherPss = pids[0];
            return new Debug.MemoryInfo[]{info};
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The managers are process-wide singletons: fresh ones on this test's application. */
    @Before
    public void resetSingletons() throws Exception {
        com.blankj.utilcode.util.Utils.init(app());
        for (Class<?> c : new Class<?>[]{BatteryManagerProvider.class, ProcessManager.class, UninstallManager.class,
                AppDataManager.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        AppDataManager.init(app());
        // Debounced clicks keep the last click's time across tests: start with none.
        java.lang.reflect.Field last = ClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500L);
    }

    /** Installs an enabled user app with an empty apk file (Ads5Test lists one on the uninstall screen too). */
    public static void install(String pkg, String label) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        File apk = File.createTempFile(pkg, ".apk");
        apk.deleteOnExit();
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static ActivityManager activityManager() {
        return (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Alpha (pid 100) and Beta (pid 200) run. */
    private static void runAlphaAndBeta() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        shadowOf(activityManager()).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.alpha", 100, new String[]{"com.example.alpha"}),
                new ActivityManager.RunningAppProcessInfo("com.example.beta", 200, new String[]{"com.example.beta"})));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Opens the main page, taps the function named {@code name} and answers the screen it starts. */
    private static Intent openFromMainPage(String name) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_core_menu)).getText().toString())) {
                row.findViewById(R.id.ll_container).performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no function " + name);
    }

    private static View rowNamed(RecyclerView rv, String name) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Alpha unticked, the screen's button: only Beta is stopped and the clean screen counts its memory. */
    private static void stopsTickedAppsAndShowsFreed(android.app.Activity screen, int listId, int buttonId)
            throws Exception {
        RecyclerView rv = screen.findViewById(listId);
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 2));
        rowNamed(rv, "Alpha").findViewById(R.id.iv_selected).performClick();
        screen.findViewById(buttonId).performClick();
        assertTrue(await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent clean = shadowOf(screen).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(200 * 1024L, clean.getLongExtra(CleanActivity.EXTRA_CLEAN_SIZE, -1));
        assertEquals("com.example.beta", shadowOf(activityManager()).getBackgroundPackage());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void memoryBoostStopsTheTickedAppsAndShowsTheMemoryFreed() throws Exception {
        runAlphaAndBeta();
        Intent started = openFromMainPage("Memory boost");
        MemoryBoostActivity screen = Robolectric.buildActivity(MemoryBoostActivity.class, started).setup().get();
        stopsTickedAppsAndShowsFreed(screen, R.id.rv_memory_apps, R.id.btn_memory_boost);
    }

    @Test
    public void cpuCoolDownStopsTheTickedAppsAndShowsTheMemoryFreed() throws Exception {
        runAlphaAndBeta();
        Intent started = openFromMainPage("CPU cooler");
        CpuCoolerActivity screen = Robolectric.buildActivity(CpuCoolerActivity.class, started).setup().get();
        stopsTickedAppsAndShowsFreed(screen, R.id.rv_cpu_apps, R.id.btn_cpu_cool);
    }

    /**
     * At 80 % the state is not the low-level one. The saver's clean runs the deep clean, whose first step
     * opens the junk database (its tables' SQL is hidden, so it stops there).
     */
    @Test
    public void batterySaverStateFollowsTheLevelAndItsCleanRunsTheDeepClean() throws Exception {
        install("com.example.alpha", "Alpha");
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
        app().sendStickyBroadcast(battery);
        Intent started = openFromMainPage("Battery saver");
        BatteryResultActivity screen = Robolectric.buildActivity(BatteryResultActivity.class, started).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_battery);
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 1));
        idle(3000);
        assertEquals(screen.getString(R.string.health_battery_label),
                ((TextView) screen.findViewById(R.id.tv_battery_power_label)).getText().toString());

        File database = app().getDatabasePath("AppDatabase");
        assertFalse(database.exists());
        // The clean animation's asset name is hidden (blank): Lottie throws on it, in the click or later.
        try {
            screen.findViewById(R.id.btn_battery_saver).performClick();
        } catch (IllegalStateException blankAsset) {
            assertEquals("Unable to parse composition", blankAsset.getMessage());
        }
        for (int i = 0; i < 300 && !database.exists(); i++) {
            Thread.sleep(10);
            try {
                idle(50);
            } catch (IllegalStateException blankAsset) {
                assertEquals("Unable to parse composition", blankAsset.getMessage());
            }
        }
        assertTrue(database.exists());
    }

    /** Each action of a long-pressed row's menu acts on that row's app. */
    @Test
    public void longPressOnAnAppRowOffersItsActions() throws Exception {
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        Intent started = openFromMainPage("Uninstall apps");
        AppUninstallActivity screen = Robolectric.buildActivity(AppUninstallActivity.class, started).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        Thread.sleep(600);
        String[] actions = {Intent.ACTION_DELETE, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS};
        for (int action = 0; action < actions.length; action++) {
            assertTrue(rowNamed(rv, "Beta").performLongClick());
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(4, menu.getListView().getCount());
            menu.getListView().performItemClick(null, action, action);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals(actions[action], intent.getAction());
            assertEquals("package:com.example.beta", intent.getDataString());
        }
    }

    /** Leaving the uninstall screen goes through its video presenter: no video loaded, it closes the screen. */
    @Test
    public void uninstallScreenLeavesThroughItsVideoPresenter() throws Exception {
        install("com.example.alpha", "Alpha");
        Intent started = openFromMainPage("Uninstall apps");
        AppUninstallActivity screen = Robolectric.buildActivity(AppUninstallActivity.class, started).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(android.R.anim.fade_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
    }
}
