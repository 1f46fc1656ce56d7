package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.ads.CacheManager;
import sdk.core.AdManager;

/** The page chain's launch (interstitial) and splash (splash ad) pages, against a local ad server. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private HttpServer server;

    /** Ad unit id -> /ad/group answer; other units get HTTP 500 (no ad). */
    private final Map<String, String> groups = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // The ad layer's loaders live as long as the process: a splash load that an earlier test
        // left waiting would still hold a chain placement, so each placement's loader is released.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        for (PageKind kind : PageKind.values()) {
            AdManager.getInstance().destroy(host, kind.parentTag);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = null;
            for (Map.Entry<String, String> group : groups.entrySet()) {
                if (body.contains("\"" + group.getKey() + "\"")) {
                    answer = group.getValue();
                }
            }
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        CacheManager.get(RuntimeEnvironment.getApplication()).getPreferences()
                .setConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String group(String adId) {
        return "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":[{\"priority\":1,\"platform\":2,"
                + "\"count\":2,\"config\":{\"platform\":2,\"adId\":\"" + adId + "\",\"count\":2}}]}]}";
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, Duration.ZERO);
    }

    /** Like waitFor, but each round also moves the main looper's clock on by the step. */
    private static void waitFor(BooleanSupplier condition, Duration step) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the launch -> splash -> result chain from the main page, as Page.start does. */
    private static FragmentManager openChain() {
        Page result = AdRequestFactory.createRequest(
                new AdConfig(PageKind.RESULT, PageKind.SCAN, PageKind.SPLASH, "clean"), 4, "done").get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        result.start(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        PageNavigator navigator = Robolectric.buildActivity(PageNavigator.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return navigator.getSupportFragmentManager();
    }

    private static boolean showing(FragmentManager manager, Class<?> page) {
        Fragment fragment = manager.findFragmentByTag(page.getName());
        return fragment != null && !fragment.isHidden();
    }

    /**
     * No ad anywhere: the launch page waits for its interstitial until its timeout, the splash page's
     * failed splash moves on at once, and the result page shows.
     */
    @Test
    public void chainMovesOnWhenTheAdLayerHasNoAd() throws Exception {
        FragmentManager manager = openChain();
        assertTrue(showing(manager, LaunchPage.class));
        LaunchPage launch = (LaunchPage) manager.findFragmentByTag(LaunchPage.class.getName());
        assertTrue(launch.timeoutActive);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> showing(manager, ResultFragment.class));

        assertFalse(launch.timeoutActive);
        assertFalse(launch.adReady);
        assertFalse(showing(manager, LaunchPage.class));
        assertFalse(showing(manager, SplashPage.class));
        assertTrue(showing(manager, ResultFragment.class));
    }

    /**
     * With ads: the launch page's interstitial comes while it waits, so the chain moves on and the
     * ad shows; the splash page shows its splash ad, and when the ad's time is over the result
     * page shows.
     */
    @Test
    public void chainShowsTheInterstitialAndTheSplashAdThenMovesOn() throws Exception {
        groups.put(PageKind.SPLASH.parentTag, group("i1"));
        groups.put(PageKind.SCAN.parentTag, group("s1"));
        FragmentManager manager = openChain();
        LaunchPage launch = (LaunchPage) manager.findFragmentByTag(LaunchPage.class.getName());
        SplashPage splash = (SplashPage) manager.findFragmentByTag(SplashPage.class.getName());

        waitFor(() -> showing(manager, ResultFragment.class));

        assertTrue(launch.adReady);
        assertTrue(launch.loaded);
        assertTrue(splash.loaded);
        assertEquals(1, ((ViewGroup) splash.requireView()).getChildCount());
        assertFalse(showing(manager, LaunchPage.class));
        assertFalse(showing(manager, SplashPage.class));
    }

    /**
     * A splash group whose first item never answers (a null item): the second item's splash ad is
     * held until the group's timeout, then shows, and the chain moves on.
     */
    @Test
    public void splashGroupWithASilentItemShowsTheOtherAdAtItsTimeout() throws Exception {
        groups.put(PageKind.SPLASH.parentTag, group("i1"));
        groups.put(PageKind.SCAN.parentTag, group("s1").replace("\"ads\":[", "\"ads\":[null,"));
        FragmentManager manager = openChain();
        SplashPage splash = (SplashPage) manager.findFragmentByTag(SplashPage.class.getName());

        waitFor(() -> showing(manager, ResultFragment.class), Duration.ofSeconds(1));

        assertTrue(splash.loaded);
        assertTrue(showing(manager, ResultFragment.class));
    }

    /** The consent screen writes the answer to the consent store and closes. */
    @Test
    public void consentScreenWritesTheAnswerAndCloses() {
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        activity.findViewById(R.id.main_consent_refuse).performClick();

        assertEquals(Boolean.FALSE, AppInstance.getInstance().getConsentStore().getGdprConsent());
        assertTrue(activity.isFinishing());
    }
}
