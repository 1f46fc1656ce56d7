/*
 * Robolectric tests that drive the app-management screens and managers against a shadow package
 * manager and activity manager. Before each test, resetSingletons binds utilcode to the test
 * application and clears three singletons so no state carries over between tests. install()
 * registers fake packages, each backed by a real 2048-byte temp APK so size figures can be checked
 * exactly. Scans run on worker threads, so tests call await to pump the paused main looper until
 * an adapter fills. Then layout forces rows to bind, and the tests click views and read the
 * intents the activity started.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.abhandroiding.acctsz.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Apps area: uninstall-apps screen, installed-apps scan, running apps, memory boost, app actions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    /**
     * Advances the paused main looper's clock by ms and runs every task due in that window,
     * including delayed posts.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 300 rounds, each 10 ms of real sleep plus 50 ms of looper time, so about
        // 3 s of wall time and 15 s of simulated time. The final re-check is returned so the
        // caller can assert on it.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(50);
        }
        return condition.getAsBoolean();
    }

    /** The managers are process-wide singletons: start each test with fresh ones on this test's application. */
    @Before
    public void resetSingletons() throws Exception {
        // utilcode's Utils must know the application before a worker thread asks for it (InstallAppManager)
        com.blankj.utilcode.util.Utils.init(app());
        // Any static field whose declared type is exactly the class itself is nulled, so the next
        // getInstance builds a fresh object on this test's application.
        for (Class<?> c : new Class<?>[]{BatteryManagerProvider.class, ProcessManager.class, UninstallManager.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every fake APK holds 2048 zero bytes, so each app shows as 2.0 KB and two user apps total
     * 4.0 KB. With system set, FLAG_SYSTEM is the only flag, and the uninstall list and the
     * filtered scan leave such apps out.
     */
    private static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.enabled = true;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        try {
            java.io.File apk = java.io.File.createTempFile(pkg, ".apk");
            apk.deleteOnExit();
            java.nio.file.Files.write(apk.toPath(), new byte[2048]);
            info.applicationInfo.sourceDir = apk.getPath();
            info.applicationInfo.publicSourceDir = apk.getPath();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // The shadow package manager now reports this package to the code under test through its
        // usual queries.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * Measures and lays out at a fixed 1080x1920 so RecyclerView creates and binds its child
     * views; without this, getChildAt(0) returns null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void uninstallScreenListsAppsStartsUninstallAndDropsRemovedRow() throws Exception {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        // Of the three packages only the two non-system ones are expected as rows.
        install("com.example.system", "System", true);
        ActivityController<AppUninstallActivity> controller =
                Robolectric.buildActivity(AppUninstallActivity.class).setup();
        AppUninstallActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The adapter is attached only once the background scan delivers, so the test waits for it
        // rather than reading it at once.
        assertTrue(await(() -> rv.getAdapter() != null));
        assertEquals(2, rv.getAdapter().getItemCount());
        TextView total = activity.findViewById(R.id.total_size);
        // Runs the posted update of the total-size text before it is read: 2 × 2048 bytes gives
        // 4.0 KB.
        idle(10);
        assertEquals("Total size 4.0 KB", total.getText().toString());
        // no native ad: the ad block stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ad_content).getVisibility());
        // the package receiver is registered while the screen is up
        boolean registered = false;
        // Looks for the activity's nested receiver among all receivers registered on the
        // application.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            registered |= w.getBroadcastReceiver() instanceof AppUninstallActivity.UninstallReceiver;
        }
        assertTrue(registered);

        layout(rv);
        View row = rv.getChildAt(0);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("2.0 KB", ((TextView) row.findViewById(R.id.tv_app_size)).getText().toString());
        // Tapping the row container must start the system uninstall intent for that row's package.
        row.findViewById(R.id.rl_container).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.alpha", started.getDataString());

        // Calls removeItem directly in place of a real package-removed broadcast; the row count
        // goes from 2 to 1.
        activity.removeItem("com.example.alpha");
        assertEquals(1, rv.getAdapter().getItemCount());
        // Driving the activity through destroy runs its teardown, where the receiver is expected
        // to be unregistered.
        controller.pause().stop().destroy();
    }

    @Test
    public void installedAppsScanThroughProviderReportsBothPasses() throws Exception {
        install("com.example.alpha", "Alpha", false);
        install("com.example.system", "System", true);
        // Reached through the provider singleton, which resetSingletons cleared, so this manager
        // is new for this test.
        InstallAppManager manager = BatteryManagerProvider.getInstance(app()).getAppManager();
        final List<String> filtered = new ArrayList<>();
        // A one-element array lets the anonymous observer record that the include-system pass
        // arrived.
        final boolean[] includeSys = {false};
        // The key "t" is the handle later passed to unregisterObserver.
        manager.registerObserver("t", new AppScanObservers.InstallAppsObserver() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(List<AppInfo> list) {
                for (AppInfo info : list) {
                    filtered.add(info.getPackageName());
                }
            }

            @Override
            public void onFinishIncludeSys(List<AppInfo> list) {
                includeSys[0] = true;
            }
        });
        manager.startScanInstallApps();
        // Checked straight after start: the scan runs asynchronously, so the ending flag is still
        // false here.
        assertFalse(manager.isScanEndingInstallApps());
        // Waits for both the ending flag and the second, include-system callback, since the two
        // passes report separately.
        assertTrue(await(() -> manager.isScanEndingInstallApps() && includeSys[0]));
        assertTrue(filtered.contains("com.example.alpha"));
        // The filtered pass (onFinish) reports user apps only; the system package must be absent.
        assertFalse(filtered.contains("com.example.system"));
        manager.unregisterObserver("t");
    }

    @Test
    public void memoryBoostListsRunningAppsWithTheirMemory() throws Exception {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        // Only Beta gets a running process (pid 4242), so the boost list should show just that
        // app.
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo("com.example.beta", 4242, new String[]{"com.example.beta"});
        ActivityManager am = (ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(process));

        ActivityController<MemoryBoostActivity> controller = Robolectric.buildActivity(MemoryBoostActivity.class).setup();
        MemoryBoostActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv_memory_apps);
        // Waits for both the single row and ProcessManager's scan end, so the memory total is
        // final before it is read.
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 1
                && ProcessManager.getInstance().isScanEnd()));
        layout(rv);
        View row = rv.getChildAt(0);
        assertEquals("Beta", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        TextView total = activity.findViewById(R.id.tv_memory_total);
        // Only the label prefix is asserted; the memory figure itself is not checked.
        assertTrue(total.getText().toString().startsWith("Memory used"));
        controller.pause().stop().destroy();
    }

    @Test
    public void memoryBoostFallsBackToInstalledApps() throws Exception {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        ActivityManager am = (ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // With no running processes, the two rows that appear must come from the installed user
        // apps.
        shadowOf(am).setProcesses(new ArrayList<>());
        ActivityController<MemoryBoostActivity> controller = Robolectric.buildActivity(MemoryBoostActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv_memory_apps);
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 2));
        controller.pause().stop().destroy();
    }

    @Test
    public void appActionsOpenSystemScreens() {
        // The host only supplies a Context, so the started intents can be read from its shadow.
        AppUninstallActivity host = Robolectric.buildActivity(AppUninstallActivity.class).setup().get();
        List<AppInfo> apps = new ArrayList<>();
        apps.add(new AppInfo().setPackageName("com.example.alpha"));
        // The handler wraps a one-element list; click(0) addresses that element by index.
        AppActionHandler handler = new AppActionHandler(apps);
        // Force stop leads to the system app-details screen for the package.
        new ForceStopClickListener(handler, host).click(0);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.alpha", details.getDataString());
        // With action index 0, the handler starts the uninstall intent for the same package.
        new ActionIndexClickHandler(handler, host, 0).click(0);
        assertEquals(Intent.ACTION_DELETE, shadowOf(host).getNextStartedActivity().getAction());

        // applyPermission must start an activity whose extra carries this app's package name.
        PermissionHelper.applyPermission(host);
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(app().getPackageName(), editor.getStringExtra(""));
    }

    @Test
    public void batterySaverShowsLevelAndDrainingAppsAndRunsItsClean() throws Exception {
        install("com.example.alpha", "Alpha", false);
        install("com.example.beta", "Beta", false);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(android.os.BatteryManager.EXTRA_LEVEL, 42);
        battery.putExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
        // A sticky ACTION_BATTERY_CHANGED with level 42 of scale 100; registering for it returns
        // this intent, so the screen shows "42".
        app().sendStickyBroadcast(battery);

        ActivityController<BatteryResultActivity> controller = Robolectric.buildActivity(BatteryResultActivity.class).setup();
        BatteryResultActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv_battery);
        // Two installed user apps become two draining-app rows.
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 2));
        // Gives 3 s of looper time before checking that the battery layout is visible.
        idle(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_battery).getVisibility());
        assertEquals("42", ((TextView) activity.findViewById(R.id.tv_battery_power)).getText().toString());
        View saver = activity.findViewById(R.id.btn_battery_saver);
        assertTrue(saver.isEnabled());

        // select-all off: nothing selected, the saver button goes off
        activity.findViewById(R.id.iv_group_top_all).performClick();
        // The first tap on select-all clears every selection, which disables the saver button; the
        // second tap selects all again.
        assertFalse(saver.isEnabled());
        activity.findViewById(R.id.iv_group_top_all).performClick();
        assertTrue(saver.isEnabled());

        // The clean animation's asset name is a hidden string, blank here (GUIDE 1): Lottie cannot parse it
        // and throws, inside the click or on the next looper turn, so the animation never ends on its own;
        // its end would show the interstitial, done below.
        // The parse runs on Lottie's worker, so the failure is awaited.
        boolean failed = false;
        try {
            saver.performClick();
        } catch (IllegalStateException blankAsset) {
            assertEquals("Unable to parse composition", blankAsset.getMessage());
            failed = true;
        }
        // Up to 250 rounds of 20 ms real sleep plus 100 ms of looper time. Each idle is wrapped
        // because the parse error can surface from any looper task, and the loop stops at the
        // first one.
        for (int i = 0; i < 250 && !failed; i++) {
            try {
                Thread.sleep(20);
                idle(100);
            } catch (IllegalStateException blankAsset) {
                assertEquals("Unable to parse composition", blankAsset.getMessage());
                failed = true;
            }
        }
        assertTrue(failed);
        // Even though the animation failed, the click has already shown the animation view and
        // hidden the battery layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lav_battery_clean).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_battery).getVisibility());

        // the interstitial after the clean: no ad, so the result page follows
        BatteryCleanFragment fragment = (BatteryCleanFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BatteryCleanFragment.TAG);
        // Calls show directly, standing in for the animation end; with no ad loaded, the result
        // fragment is added instead.
        AdManager.getInstance().show(fragment, BatteryCleanFragment.TAG);
        idle(100);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG));
    }

    @Test
    public void cpuCoolerShowsTemperatureAndAppsWithToggles() throws Exception {
        install("com.example.alpha", "Alpha", false);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // The temperature extra is in tenths of a degree: 365 is shown as "36.5 °C".
        battery.putExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, 365);
        app().sendStickyBroadcast(battery);
        ActivityController<CpuCoolerActivity> controller = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
        CpuCoolerActivity activity = controller.get();
        assertEquals("36.5 °C", ((TextView) activity.findViewById(R.id.tv_cpu_temperature)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_cpu_apps);
        assertTrue(await(() -> rv.getAdapter().getItemCount() == 1));
        layout(rv);
        View row = rv.getChildAt(0);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        android.widget.ImageView check = row.findViewById(R.id.iv_selected);
        // getCreatedFromResId gives the drawable resource currently set. Comparing it before and
        // after the click proves the toggle swapped the icon.
        int selectedRes = shadowOf(check.getDrawable()).getCreatedFromResId();
        check.performClick();
        assertTrue(selectedRes != shadowOf(check.getDrawable()).getCreatedFromResId());
        controller.pause().stop().destroy();
    }

    @Test
    public void speedAndNetworkBoostShowTheirGain() {
        SpeedOptimizeActivity speed = Robolectric.buildActivity(SpeedOptimizeActivity.class).setup().get();
        assertEquals(View.VISIBLE, speed.findViewById(R.id.view_layout).getVisibility());
        // The gain is parsed as a plain integer and must lie in 3..15 inclusive.
        int percent = Integer.parseInt(((TextView) speed.findViewById(R.id.optimize_size_text)).getText().toString());
        assertTrue(percent >= 3 && percent <= 15);

        NetworkBoostActivity network = Robolectric.buildActivity(NetworkBoostActivity.class).setup().get();
        String text = ((TextView) network.findViewById(R.id.tv_network_boost_result)).getText().toString();
        // The pattern accepts 3 to 9 or 10 to 15, the same range as the speed screen.
        assertTrue(text, text.matches("Network boosted by ([3-9]|1[0-5])%"));
    }

    @Test
    public void virusScanRunsToTheResultPage() {
        // Only create has run, so the fragment transaction is still pending until
        // executePendingTransactions commits it.
        ActivityController<NoxiousActivity> controller = Robolectric.buildActivity(NoxiousActivity.class).create();
        NoxiousActivity activity = controller.get();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof NoxiousOptimizeFragment);
        // Under Robolectric the scan animation runs out at once; its end shows the result page.
        controller.start().resume().visible();
        // Six seconds of looper time lets the scan end post the result page.
        idle(6000);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG));
        // Reaching the result page must also have set the full-screen ad image field.
        assertNotNull(activity.mAdElementFullScreenImg);
    }
}
