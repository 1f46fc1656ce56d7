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

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.cleaner.core.BatteryResultActivity;
import app.cleaner.core.ClickHelper;
import app.cleaner.core.PreferenceHelper;
import app.main.HomeActivity;

/**
 * The ad layer's parts joined to the program, against a local server for the ad config: the reward
 * video before the battery saver and draw ads.
 */
@RunWith(RobolectricTestRunner.class)
public class Ads5Test {

    private HttpServer server;

    /** Path -> answer body; /ad/group answers every unit alike; a missing path gets HTTP 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private Application app;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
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
    }

    @After
    public void tearDown() {
        server.stop(0);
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

    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    /**
     * A click on a row of the main page's function list. ClickHelper's debounce is static and the
     * clock starts alike in each test, so the last test's click is forgotten first.
     */
    private static void clickFunction(HomeActivity home, int position) throws Exception {
        Field lastClickTime = ClickHelper.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, -1000L);
        RecyclerView list = home.findViewById(com.abhandroiding.acctsz.R.id.rv_home_fun);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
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
}
