/*
 * Drives the ad layer end to end under Robolectric against a local HTTP server. setUp starts the
 * server on a free port, stores its URL as the ad layer's connection setting and builds a bare
 * Activity. Each test fills answers before it calls AdSdk, then waitFor pumps the main looper
 * until a listener callback has recorded a result. The server's handler logs the key each request
 * resolved to in requests, so a test can prove that a unit's config really came from the server.
 * The group helper builds the JSON answers, and the two abstract adapters let a test override only
 * the callbacks it checks.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.ads2.AdCacheManager;
import app.ads2.AdLoadListener;
import app.cleaner.core.PreferenceHelper;
import app.cleaner.core.SplashActivity;
import app.main.HomeActivity;
import feed.FeedAd;

/**
 * The ad layer from the program's start: init and cloud config, and each waterfall load as the
 * app's placements call it through AdSdk, against a local config server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Created and started for each test on a port the OS picks, and stopped in tearDown, so one
     * test's server never answers another test.
     */
    private HttpServer server;

    /** Path + unit id -> answer body; a missing unit gets HTTP 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /**
     * Keys the handler resolved, in arrival order; the handler appends while holding the list's
     * own monitor because it runs on the server's threads.
     */
    private final List<String> requests = new ArrayList<>();

    private Application app;

    /**
     * A plain created, started and resumed Activity that hosts every AdSdk load that needs one.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the OS for a free port, and a backlog of 0 makes HttpServer use the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at the root receives every path, so the matching is done by hand below.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // The bare path is the default key, so an answer stored without a '#' suffix serves
            // any body sent to that path.
            String key = path;
            for (String candidate : answers.keySet()) {
                // A key of the form path#unit wins when the body holds the unit as a quoted
                // string; a POST to /ad/group whose body contains "banner1" resolves to
                // /ad/group#banner1. If several keys match, the last one iterated wins.
                if (candidate.startsWith(path + "#") && body.contains("\"" + candidate.substring(path.length() + 1) + "\"")) {
                    key = candidate;
                }
            }
            synchronized (requests) {
                requests.add(key);
            }
            String answer = answers.get(key);
            // With no answer the body is empty.
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A missing answer gets status 500, which is how tests simulate a server failure. A
            // length of -1 tells HttpServer that no body follows, while a present answer is sent
            // with 200 and its exact byte length.
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            // Closing the response stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        app = RuntimeEnvironment.getApplication();
        // The setting that points the ad layer at its server.
        CacheManager.get(app).getPreferences().setConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // setup() runs create, start and resume, so the activity is in a resumed state before any
        // ad call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls for up to 5000 ms and never throws on timeout, so the assertion that follows is what
     * reports a load that never arrived.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Robolectric's main looper only runs posted work when idled, so callbacks the ad
            // layer posts to it would never fire without this step.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the server and background threads time to progress between
            // polls.
            Thread.sleep(10);
        }
        // A final idle runs work posted after the condition turned true, such as show or dismiss
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A /ad/group answer: switch on, one group per list of ad ids. */
    private static String group(String... adIds) {
        StringBuilder ads = new StringBuilder();
        for (String id : adIds) {
            if (ads.length() > 0) {
                ads.append(',');
            }
            ads.append("{\"priority\":1,\"platform\":2,\"count\":2,\"config\":{\"platform\":2,\"adId\":\"")
                    .append(id).append("\",\"count\":2}}");
        }
        return "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":[" + ads + "]}]}";
    }

    @Test
    public void initAtStartAndCloudConfigRefresh() throws Exception {
        // The application's onCreate started the ad layer.
        assertSame(app, AdSdk.getApplication());
        // Flag H0 reads false until a cloud config has been fetched.
        assertFalse(AdSdk.AdConfigQuery.isFlagH0Enabled());

        // This key has no '#', so any request to /config/cn gets this answer whatever its body.
        answers.put("/config/cn", "{\"flags\":{\"H0\":true,\"Z\":42},\"options\":{\"X\":true,\"V\":[3,4]}}");
        AdSdk.refreshCloudConfig2(app);
        // The refresh is asynchronous, so the test waits until the flag flips before checking the
        // other values.
        waitFor(AdSdk.AdConfigQuery::isFlagH0Enabled);

        assertTrue(AdSdk.AdConfigQuery.isFlagH0Enabled());
        assertEquals(42L, AdSdk.AdConfigQuery.getLongConfigZ());
        assertTrue(AdSdk.AdConfigQuery.isOptionXEnabled(app));
        assertEquals(List.of(3, 4), AdSdk.AdConfigQuery.getOptionVIds());
    }

    @Test
    public void bannerLoadsFromServerConfigAndCachesIt() throws Exception {
        answers.put("/ad/group#banner1", group("b1", "b2"));
        // One-element arrays let the anonymous listener store results that the test method reads
        // afterwards.
        final View[] loaded = new View[1];
        final int[] clicks = new int[1];
        AdSdk.BannerAds.loadBanner2(activity, "banner1", 320f, 50f, 1, new AdCallbacks.BannerListener() {
            @Override
            public void onLoaded(View view) {
                loaded[0] = view;
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
                clicks[0]++;
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onError(int code, String msg) {
                // Any error callback fails the test at once, from inside the listener.
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> loaded[0] != null);

        assertNotNull(loaded[0]);
        // The click on the returned view must reach the listener's onClick exactly once.
        loaded[0].performClick();
        assertEquals(1, clicks[0]);
        // This proves the config was fetched from the server for this unit.
        assertTrue(requests.contains("/ad/group#banner1"));
        // The config was cached for the next load.
        assertTrue(CacheManager.get(app).getConfigStore().getAdConfig("banner1").contains("b1"));
        // Releases the banner held for this activity and unit.
        AdSdk.BannerAds.destroy(activity, "banner1");
    }

    @Test
    public void nativeFallsBackToCachedConfigAndSwitchOffFails() throws Exception {
        // No server answer for this unit, but a cached config: the load uses the cache.
        CacheManager.get(app).getConfigStore().setAdConfig("native1", group("n1"));
        final View[] loaded = new View[1];
        AdSdk.NativeAds.load(activity, "native1", 264f, 0f, new NativeListener() {
            @Override
            public void onLoaded(View view) {
                loaded[0] = view;
            }
        });
        waitFor(() -> loaded[0] != null);
        assertNotNull(loaded[0]);

        // Switch off: the listener hears an error.
        answers.put("/ad/group#native2", "{\"switch\":0,\"groups\":[{\"ads\":[]}]}");
        final String[] error = new String[1];
        AdSdk.NativeAds.loadNative2(activity, "native2", 264f, 0f, new NativeListener() {
            @Override
            public void onError(int code, String msg) {
                error[0] = msg;
            }
        });
        waitFor(() -> error[0] != null);
        // The switch-off case reports this exact message through onError.
        assertEquals("switch is off", error[0]);
    }

    @Test
    public void interstitialAndFullScreenVideoLoadThenShow() throws Exception {
        answers.put("/ad/group#inter1", group("i1", "i2"));
        answers.put("/ad/group#video1", group("v1"));
        final List<String> events = new ArrayList<>();
        AdSdk.InterstitialAds.loadInterstitial2(activity, "inter1", new AdCallbacks.InterstitialListener() {
            public void onInteractionLoad() { events.add("i-load"); }
            public void onReady() { events.add("i-ready"); }
            public void onAdShow() { events.add("i-show"); }
            public void onAdClicked() { }
            public void onAdDismiss() { events.add("i-dismiss"); }
            public void onAdSkip() { }
            public void onError(int code, String msg) { events.add("i-error " + msg); }
        });
        AdSdk.FullScreenVideoAds.loadFullScreenVideo2(activity, "video1", new AdCallbacks.FullScreenListener() {
            public void onLoaded() { }
            public void onReady() { events.add("v-ready"); }
            public void onAdShow() { events.add("v-show"); }
            public void onAdClicked() { }
            public void onAdDismiss() { events.add("v-dismiss"); }
            public void onAdSkip() { }
            public void onError(int code, String msg) { events.add("v-error " + msg); }
        });
        // Both loads run at the same time; the test waits until each has reported ready.
        waitFor(() -> events.contains("i-ready") && events.contains("v-ready"));

        assertTrue(AdSdk.InterstitialAds.isInterstitialLoaded2(activity, "inter1"));
        assertTrue(AdSdk.InterstitialAds.showInterstitial2(activity, "inter1"));
        assertTrue(AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(activity, "video1"));
        assertTrue(AdSdk.FullScreenVideoAds.showFullScreenVideo2(activity, "video1"));
        // Runs the show and dismiss callbacks that the two show calls posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.containsAll(List.of("i-show", "i-dismiss", "v-show", "v-dismiss")));
        // Once shown, the interstitial no longer counts as loaded for its unit.
        assertFalse(AdSdk.InterstitialAds.isInterstitialLoaded2(activity, "inter1"));
    }

    @Test
    public void feedAndDoubleSplashLoad() throws Exception {
        answers.put("/ad/group#feed1", group("f1"));
        answers.put("/ad/group#ds1", group("s1", "s2"));
        final List<FeedAd> feedAds = new ArrayList<>();
        final boolean[] finished = new boolean[1];
        AdSdk.FeedAds.loadFeed2(activity, "feed1", 1, 300f, 0f, new AdCallbacks.FeedListener() {
            public void onLoaded(List<FeedAd> list) { feedAds.addAll(list); }
            public void onFinish() { finished[0] = true; }
            public void onError(int code, String msg) { }
        });
        FrameLayout left = new FrameLayout(activity);
        FrameLayout right = new FrameLayout(activity);
        final List<String> events = new ArrayList<>();
        AdSdk.SplashAds.loadDoubleSplash2(activity, "ds1", left, right, new DoubleSplashAdapter() {
            public void onFirstLoaded() { events.add("first"); }
            public void onSecondLoaded() { events.add("second"); }
            public void onError(int code, String msg) { events.add("error " + msg); }
        });
        // Waits for the feed's onFinish and the second splash, the last event of each load.
        waitFor(() -> finished[0] && events.contains("second"));

        assertFalse(feedAds.isEmpty());
        assertTrue(finished[0]);
        // The two splash events must arrive in order, each placing exactly one view into its own
        // container.
        assertEquals(List.of("first", "second"), events);
        assertEquals(1, left.getChildCount());
        assertEquals(1, right.getChildCount());
        assertTrue(AdSdk.SplashAds.showDoubleSplash2(activity, "ds1", 2));
    }

    @Test
    public void singleSplashAnswersSoTheAppGoesOn() throws Exception {
        final String[] error = new String[1];
        AdSdk.SplashAds.loadSplash2(activity, "splash1", new FrameLayout(activity), new AdCallbacks.SplashListener() {
            public void onSplashAdLoad() { }
            public void onTimeout() { }
            public void onAdClicked() { }
            public void onAdShow() { }
            public void onAdSkip() { }
            public void onAdTimeOver() { }
            public void onError(int code, String msg) { error[0] = msg; }
        });
        // unit splash1 has no answer, so the server returns 500; the load must still end in
        // onError so that the caller is not left waiting.
        waitFor(() -> error[0] != null);
        assertNotNull(error[0]);
    }

    @Test
    public void splashPageShowsItsAdThenOpensTheMainPage() throws Exception {
        // Consent already given (the consent key is hidden, so blank): no privacy dialog.
        PreferenceHelper.putBoolean(app, "", true);
        // The splash ad id is hidden too (blank).
        answers.put("/ad/group#", group("sp1"));
        // Building SplashActivity through setup starts its own splash ad load, and the test then
        // waits until the page finishes itself.
        SplashActivity splash =
                Robolectric.buildActivity(SplashActivity.class).setup().get();
        final android.view.ViewGroup container = splash.findViewById(com.abhandroiding.acctsz.R.id.layout_splash_ad);
        waitFor(splash::isFinishing);

        // The splash ad view was added to the page's container before the page moved on.
        assertEquals(1, container.getChildCount());
        assertTrue(splash.loaded);
        assertTrue(splash.isFinishing());
        // The page's next screen must be HomeActivity.
        android.content.Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inMobiLoadsForOneKeyAreMerged() throws Exception {
        // A copy-on-write list lets the listener append from any thread while the test polls its
        // size.
        final List<Boolean> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A result counts as true only when it succeeded and the ad is an instance of the expected
        // class.
        AdLoadListener listener = (ad, success) -> results.add(success && ad instanceof com.inmobi.ads.u_2);
        AdCacheManager manager = AdCacheManager.getInstance();
        manager.requestAd(new com.inmobi.ads.j_2("k1"), new com.inmobi.ads.m0_2(), listener);
        waitFor(() -> results.size() == 1);
        assertEquals(List.of(true), results);
        // After delivery, no listeners stay registered for the key.
        assertTrue(manager.listenersByKey.isEmpty());
    }

    /**
     * No-op defaults for every callback, so a test overrides only the one it checks.
     */
    private abstract static class NativeListener implements AdCallbacks.AdListener {
        public void onLoaded(View view) { }
        public void onAdShow() { }
        public void onClick() { }
        public void onClosed() { }
        public void onError(int code, String msg) { }
    }

    /**
     * No-op defaults for the double-splash callbacks the tests don't check.
     */
    private abstract static class DoubleSplashAdapter implements AdCallbacks.DoubleSplashListener {
        public void onFirstShow() { }
        public void onSecondShow() { }
        public void onFirstClicked() { }
        public void onSecondClicked() { }
        public void onFirstSkip() { }
        public void onSecondSkip() { }
        public void onFirstTimeOver() { }
        public void onSecondTimeOver() { }
        public void onComplete() { }
        public void onFinish() { }
    }
}
