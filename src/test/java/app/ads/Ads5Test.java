package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import app.cleaner.core.AppUninstallActivity;
import app.cleaner.core.Apps2Test;
import app.cleaner.core.BatteryResultActivity;
import app.cleaner.core.ClickHelper;
import app.cleaner.core.PreferenceHelper;
import app.elnevan.AdConfigManager;
import app.elnevan.AdLogUploader;
import app.main.AppSettings;
import app.main.ConsentActivity;
import app.main.HomeActivity;
import app.main.LaunchPage;
import app.main.PageNavigator;
import app.main.R;
import app.main.ResultFragment;
import app.main.TypeOneAd;

/**
 * The ad layer's parts joined to the program, against a local server for the ad config, the cloud
 * config and the ad log: the reward video before the battery saver, draw ads, the cloud config's
 * enabled flag, the ad event upload, the exit pop's second ad and the page chain after a clean.
 */
@RunWith(RobolectricTestRunner.class)
public class Ads5Test {

    private HttpServer server;

    /** Path -> answer body; /ad/group answers every unit alike; a missing path gets HTTP 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** The ad log entries uploaded (unzipped). */
    private final List<String> logs = new CopyOnWriteArrayList<>();

    private Application app;

    /** The activities a test opens: closed after it, so their pages release their ads. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/media/log")) {
                logs.add(new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(),
                        StandardCharsets.UTF_8));
            }
            String answer = answers.get(path);
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        CacheManager.get(app).getPreferences().setConnectionUrl(url);
        PreferenceHelper.putString(app, AdLogUploader.SERVER_URL_KEY, url);
        releaseBlankPlacement();
    }

    /**
     * The ad layer keeps its loaders across tests (AdManager is static): a loader left loading
     * would ignore the next test's load, one left ready would play in it. The main page's reward
     * video (hidden, blank placement) has no page that releases it.
     */
    private static void releaseBlankPlacement() {
        AdSdk.RewardVideoAds.destroy(Robolectric.buildActivity(Activity.class).setup().get(), "");
    }

    /** ClickHelper's debounce is static and the clock starts alike in each test: the last click is forgotten. */
    private static void forgetLastClick() throws Exception {
        Field lastClickTime = ClickHelper.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -1000L);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        forgetLastClick();
        server.stop(0);
        // The log upload switch outlives the test (AdConfigManager is static): off for the next ones.
        AdConfigManager.getInstance(app).getConfig().setLogUploadEnabled(false);
        releaseBlankPlacement();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A /ad/group answer: switch on, one group with one ad. */
    private static String group(String adId) {
        return "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":[{\"priority\":1,\"platform\":2,"
                + "\"count\":2,\"config\":{\"platform\":2,\"adId\":\"" + adId + "\",\"count\":2}}]}]}";
    }

    private HomeActivity openHome() {
        HomeActivity home = open(HomeActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /** A click on a row of the main page's function list. */
    private static void clickFunction(HomeActivity home, int position) throws Exception {
        forgetLastClick();
        RecyclerView list = home.findViewById(com.abhandroiding.acctsz.R.id.rv_home_fun);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 12000);
        list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(com.abhandroiding.acctsz.R.id.ll_container).performClick();
    }

    /** The deep-clean reward video plays first; the battery saver opens once the video has closed. */
    @Test
    public void batterySaverOpensAfterTheRewardVideoEnds() throws Exception {
        answers.put("/ad/group", group("r1"));
        HomeActivity home = openHome();
        // The deep-clean video's placement is hidden (blank).
        waitFor(() -> AdSdk.RewardVideoAds.isRewardVideoLoaded2(home, ""));
        assertTrue(AdSdk.RewardVideoAds.isRewardVideoLoaded2(home, ""));

        clickFunction(home, 2);
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BatteryResultActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(logged("reportShow 1  2 4 r1"));
        // The config request's time reaches the report, keyed as requestAd recorded it.
        assertTrue(logged("reportConfigDuration  4 "));
        assertFalse(AdSdk.RewardVideoAds.isRewardVideoLoaded2(home, ""));
    }

    private static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdReporter")) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** A draw ad (full-screen size) comes through the view-ad waterfall; its click is told. */
    @Test
    public void drawAdLoadsAndTellsItsClick() throws Exception {
        answers.put("/ad/group", group("d1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View[] loaded = new View[1];
        int[] clicks = new int[1];
        AdSdk.DrawAds.loadDrawDefault(activity, "draw1", 1, new AdCallbacks.DrawListener() {
            public void onLoaded(View view) { loaded[0] = view; }
            public void onAdShow() { }
            public void onClick() { clicks[0]++; }
            public void onClosed() { }
            public void onError(int code, String msg) { throw new AssertionError(msg); }
        });
        waitFor(() -> loaded[0] != null);

        assertNotNull(loaded[0]);
        loaded[0].performClick();
        assertEquals(1, clicks[0]);
    }

    /**
     * The server's enabled flag (written as FLAG_ENABLED) lets a consent given on the main page's
     * consent screen reach the SDK modules.
     */
    @Test
    public void consentReachesTheModulesOnceTheServerEnablesThem() throws Exception {
        answers.put("/config/cn", "{\"flags\":{\"ENABLED\":true}}");
        AdSdk.refreshCloudConfig2(app);
        waitFor(() -> AdSdk.AdConfigQuery.isEnabled(app));

        HomeActivity home = openHome();
        clickFunction(home, 13);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ConsentActivity.class.getName(), started.getComponent().getClassName());
        open(ConsentActivity.class, started).findViewById(R.id.main_consent_agree).performClick();
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ConsentModule").size() < 8; i++) {
            Thread.sleep(20);
        }
        assertEquals(8, ShadowLog.getLogsForTag("ConsentModule").size());
    }

    /**
     * The cloud config refresh keeps the deep-event configs and asks the log server, which turns
     * the upload on: the ad layer's events (here the main page's reward video load) reach it.
     */
    @Test
    public void adEventsReachTheLogServerAndDeepEventConfigsAreKept() throws Exception {
        answers.put("/media/config", "{\"enable_log\":true}");
        answers.put("/media/log", "");
        answers.put("/config/pbevents", "[{\"ad_event_id\":7,\"pb_event_id\":9,\"event_ids\":[1,2]}]");
        answers.put("/config/pbeventsv2", "[{\"pb_event_id\":9,\"events\":[[{\"id\":1}]]}]");
        AdSdk.refreshCloudConfig2(app);
        AdCachePreferences preferences = CacheManager.get(app).getPreferences();
        waitFor(() -> preferences.getDeepEventGroup() != null && preferences.getDeepEventConfigList() != null
                && app.getSharedPreferences("AD_LOG_CONFIG", 0).getBoolean("log_upload_enabled", false));
        assertEquals(Integer.valueOf(9), preferences.getDeepEventConfigList().get(0).getPbEventId());
        assertEquals(List.of(1, 2), preferences.getDeepEventConfigList().get(0).getEventIds());
        assertEquals(1, preferences.getDeepEventGroup().get(0).getEvents().get(0).get(0).id);

        openHome();
        waitFor(() -> logs.stream().anyMatch(log -> log.contains("\"event\":\"reportConfigRequest\"")));
        assertTrue(logs.toString(), logs.stream().anyMatch(log -> log.contains("\"event\":\"reportConfigRequest\"")));
    }

    /** With a return pop set, leaving the main page shows its interstitial first, then the page goes. */
    @Test
    public void leavingTheMainPageShowsTheExitPopSecondAd() throws Exception {
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_RETURN, "1");
        answers.put("/ad/group", group("p1"));
        HomeActivity home = openHome();
        waitFor(() -> AdSdk.InterstitialAds.isInterstitialLoaded2(home, TypeOneAd.PLACEMENT));

        home.finish();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertFalse(AdSdk.InterstitialAds.isInterstitialLoaded2(home, TypeOneAd.PLACEMENT));
    }

    /**
     * Leaving the uninstall screen (a clean screen) opens the clean's page chain over the main page:
     * the launch page first, the result page once the others have moved on.
     */
    @Test
    public void aFinishedCleanOpensThePageChain() throws Exception {
        HomeActivity home = openHome();
        clickFunction(home, 4);
        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(AppUninstallActivity.class.getName(), uninstall.getComponent().getClassName());
        open(AppUninstallActivity.class, uninstall).onBackPressed();

        Intent chain = shadowOf(home).getNextStartedActivity();
        assertEquals(PageNavigator.class.getName(), chain.getComponent().getClassName());
        PageNavigator navigator = open(PageNavigator.class, chain);
        FragmentManager manager = navigator.getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(manager, LaunchPage.class));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> showing(manager, ResultFragment.class));
        assertTrue(showing(manager, ResultFragment.class));
    }

    /** With its video loaded, the uninstall screen stays while the video plays and goes when it is dismissed. */
    @Test
    public void leavingTheUninstallScreenPlaysItsVideoToTheEnd() throws Exception {
        answers.put("/ad/group", group("v1"));
        // One app to list, so the screen stays open.
        Apps2Test.install("com.example.alpha", "Alpha");
        HomeActivity home = openHome();
        clickFunction(home, 4);
        AppUninstallActivity uninstall = open(AppUninstallActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = uninstall.findViewById(com.abhandroiding.acctsz.R.id.recyclerView);
        // The screen's video placement is hidden (blank).
        waitFor(() -> list.getAdapter() != null && AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(uninstall, ""));

        uninstall.onBackPressed();
        assertFalse(uninstall.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(uninstall.isFinishing());
    }

    private static boolean showing(FragmentManager manager, Class<?> page) {
        Fragment fragment = manager.findFragmentByTag(page.getName());
        return fragment != null && !fragment.isHidden();
    }
}
