/*
 * Robolectric tests of the launch path: the activity the package manager resolves for the launcher
 * intent, its privacy dialog, and HomeActivity with its function list. Agreeing finishes the
 * splash and starts HomeActivity, while refusing twice finishes it with no activity started. One
 * test points the config server key at a local HTTP server and counts the requests. Without that
 * key, the failed config request shows a toast. The last test clicks every function row in turn
 * and checks which screen each one starts.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.main.HomeActivity;

/**
 * The program's start, as the launcher runs it: splash, privacy dialog, main page.
 * Run alone ({@code mvn -B test -Dtest=StartTest}) it prints the activities it passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The Robolectric application, used for preference writes, the package lookup and checks on
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        // The explicit class name makes the intent match what the launcher would send.
        main.setClassName(app, launcher.activityInfo.name);
        System.out.println("start: " + type.getName());
        return Robolectric.buildActivity(type, main).setup();
    }

    /**
     * Idles after the click so work it posted, such as dismissing the dialog or starting an
     * activity, runs before the caller asserts.
     */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (config answers come from a worker thread). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms real sleep, about 5 s in all. idle does not advance the looper
        // clock, so each round runs only tasks already due.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    @Test
    public void agreeingOpensTheMainPageWithItsFunctionList() throws Exception {
        ActivityController<Activity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        System.out.println("privacy dialog shown, agree");

        click(dialog, R.id.btn_protocol_agree);

        assertTrue(splash.get().isFinishing());
        // Read from the application's shadow, which records the intent the splash started after
        // the agree click.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("then: " + next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Nothing lays out the list in a test, so measure and layout are called by hand to create
        // child views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);

        // No config server is set: the config request fails and the splash says so.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
    }

    @Test
    public void configIsFetchedFromTheServerSetting() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port. The handler counts each request and answers
        // every path with status 200 and the same JSON body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = ("{\"splash_ad_interval\":30,\"clean_complete_num\":[1],\"leave_result_num\":[2],"
                    + "\"homepage_content_num\":[\"3\"],\"disable_news\":true}").getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count, so the client reads the whole body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Written before launch so both config requests go to this server.
            PreferenceHelper.putString(app, ConfigCallbackHandler.SERVER_URL_KEY,
                    "http://127.0.0.1:" + server.getAddress().getPort());
            launch();
            click(ShadowDialog.getLatestDialog(), R.id.btn_protocol_agree);

            // The app config and the cloud config are both asked for, and both answer without error.
            assertTrue(await(() -> requests.get() >= 2));
            // A further 200 ms of real time and an idle give a late response's error toast time to
            // be posted before checking that none exists.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // Stopped in finally with no delay, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void mainPageFunctionsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        list.measure(0, 0);
        // A height of 12000 px lays out all 17 rows, so findViewHolderForAdapterPosition finds
        // each one.
        list.layout(0, 0, 1080, 12000);
        // The order must match the adapter's; each row's expected class is compared by name with
        // the component of the intent it starts.
        Class<?>[] screens = {RubbishActivity.class, MemoryBoostActivity.class, BatteryResultActivity.class,
                CleanWxActivity.class, AppUninstallActivity.class, CompressActivity.class, CpuCoolerActivity.class,
                AudioManagerActivity.class, SimilarPictureActivity.class, SameImgFragment.class, RedPacketWebActivity.class,
                NotificationSettingsActivity.class, AnimationActivity.class, app.main.ConsentActivity.class,
                SpeedOptimizeActivity.class, NoxiousActivity.class, NetworkBoostActivity.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the double-click guard
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_container).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void refusingTwiceLeavesWithoutTheMainPage() throws Exception {
        ActivityController<Activity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The first cancel keeps the dialog and reveals a second cancel button, and only that
        // second button finishes the splash.
        click(dialog, R.id.btn_protocol_cancel);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_protocol_cancel_again).isShown());
        click(dialog, R.id.btn_protocol_cancel_again);

        assertTrue(splash.get().isFinishing());
        // No activity was started, so the home page was never reached.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
