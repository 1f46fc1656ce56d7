/*
 * Drives the main page under Robolectric against a local HTTP server that answers each request
 * path from a map and records every path it is asked for. Before each test the server starts on a
 * free port, and the static singletons of the notification bar and floating window are cleared by
 * reflection. Tests then build HomeActivity, run the main looper and poll with waitFor for work
 * finished on other threads. They cover switching the bottom tabs with their feed config requests,
 * the content SDK's start in the application, and the bar, window and action intent the main page
 * handles.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.abhandroiding.acctsz.R;
import com.bytedance.sdk.dp.DPSdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import ad.content.CachePrefs;
import ad.content.ContentPrefs;
import app.cleaner.core.FloatWindowManager;
import app.cleaner.core.HomeFragment;
import app.cleaner.core.MemoryBoostActivity;
import app.cleaner.core.NotificationActions;
import app.cleaner.core.NotificationToolbar;
import app.feed.FeedFragment;
import app.feed.NewsSplashFragment;
import app.feed.VideoFeedFragment;

/** The main page's bottom tabs with the content feeds, the content layer's start, and the bar and window started with the page. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Maps a request path to its reply body; any path not in the map gets an empty body, which the
     * handler turns into a 404.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Synchronized because the server's handler thread appends paths while the test thread calls
     * contains on the list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] bytes = answers.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpExchange that no body follows, so an empty reply is a bare
            // 404, and a non-empty one is a 200 with its exact byte length.
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Both singletons are reset so the instances the third test reads back are the ones
        // HomeActivity creates in that test, not ones left over from an earlier test in the same
        // process.
        setStatic(NotificationToolbar.class, "notificationToolbar", null);
        setStatic(FloatWindowManager.class, "mInstance", null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Only static fields can be used here, since the field is read and written with a null target;
     * setAccessible opens private fields.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Polls up to 200 times with a 20 ms sleep, so it waits about four seconds at most. It does
     * not fail on timeout; the assertions that follow report it. The last idle runs main-thread
     * work posted just before the condition became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsSwitchBetweenFunctionsNewsAndVideoFeeds() throws Exception {
        // The content server setting points at this machine (the hidden one is blank).
        ContentPrefs.getInstance(app).getCachePrefs()
                .setContentSdkConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // The news tab is expected to fetch /config/news and the video tab /config/feed; replies
        // are keyed by those paths and checked later through requests.
        answers.put("/config/news", "{\"platform\":13,\"feed_list\":[1021]}");
        answers.put("/config/feed", "{\"platform\":9,\"video_id\":\"123\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = home.getSupportFragmentManager();

        assertEquals(View.VISIBLE, home.findViewById(R.id.home_tab_bar).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_menu2).getVisibility());
        // Three tabs are in use: the bar shows tab_menu2, while tab_menu3 stays gone.
        assertEquals(View.GONE, home.findViewById(R.id.tab_menu3).getVisibility());
        assertEquals(home.getString(R.string.home_tab_news), ((TextView) home.findViewById(R.id.item1)).getText().toString());
        Fragment functions = manager.findFragmentByTag("home");
        assertTrue(functions instanceof HomeFragment);

        home.findViewById(R.id.tab_menu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsSplashFragment news = (NewsSplashFragment) manager.findFragmentByTag("news");
        assertTrue(functions.isHidden());
        assertFalse(news.isHidden());
        // The feed fragment is attached only after the config reply comes back from the server
        // thread, so the test polls for it instead of idling once.
        waitFor(() -> news.getChildFragmentManager().findFragmentById(R.id.iad_layout_news) != null);
        assertTrue(requests.contains("/config/news"));
        assertTrue(news.getChildFragmentManager().findFragmentById(R.id.iad_layout_news) instanceof FeedFragment);
        assertEquals(home.getColor(R.color.home_tab_text_selected), ((TextView) home.findViewById(R.id.item1)).getCurrentTextColor());
        // Tapping the news tab again refreshes the feed's shown tab: it asks the feed for one more
        // ad (no feed ad comes here, so the request stays queued).
        FeedFragment feed = (FeedFragment) news.getChildFragmentManager().findFragmentById(R.id.iad_layout_news);
        // The count is taken before the tap because the first feed load may already have queued
        // listeners; the tap should add exactly one more.
        int waiting = feed.pendingListeners.size();
        home.findViewById(R.id.tab_menu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(waiting + 1, feed.pendingListeners.size());

        home.findViewById(R.id.tab_menu2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoFeedFragment video = (VideoFeedFragment) manager.findFragmentByTag("video");
        assertTrue(news.isHidden());
        waitFor(() -> video.getChildFragmentManager().findFragmentById(R.id.iad_layout_video) != null);
        assertTrue(requests.contains("/config/feed"));

        // Returning to the first tab shows the functions fragment again and hides the video feed;
        // the tab colours show which tab is selected.
        home.findViewById(R.id.tab_menu0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(functions.isHidden());
        assertTrue(video.isHidden());
        assertEquals(home.getColor(R.color.home_tab_text_selected), ((TextView) home.findViewById(R.id.item0)).getCurrentTextColor());
        assertEquals(home.getColor(R.color.home_tab_text), ((TextView) home.findViewById(R.id.item2)).getCurrentTextColor());
    }

    /** The app's start hands the content layer its (hidden) ids; with ids stored, the DP SDK starts. */
    @Test
    public void contentLayerStartsWithTheApp() throws Exception {
        // DPSdk's static config is cleared first, so the started state checked below comes from
        // this onCreate call.
        setStatic(DPSdk.class, "config", null);
        CachePrefs prefs = ContentPrefs.getInstance(app).getCachePrefs();
        prefs.setTtDpAppId("app");
        prefs.setTtDpPartner("partner");
        prefs.setTtDpSecureKey("key");
        // Runs the application's start again with the three ids already stored, so the content
        // layer reads these values.
        app.onCreate();
        // The blank hidden values leave the stored ones in place.
        assertEquals("app", prefs.getTtDpAppId());
        assertTrue(DPSdk.isInited());
    }

    /**
     * The main page starts the notification bar and the floating window: the bar lays out its
     * view, but getSystemService("") (the hidden service names) stops it before anything is
     * posted; with the overlay permission, the window still does not show, as getSystemService("")
     * gives no PowerManager (the screen counts as off). A bar button's intent opens its screen.
     */
    @Test
    public void mainPageStartsNotificationBarAndFloatWindow() throws Exception {
        // The overlay permission is granted so the floating window's start is not stopped by the
        // permission check; it still stays hidden, for the reason given above.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationToolbar toolbar = (NotificationToolbar) getStatic(NotificationToolbar.class, "notificationToolbar");
        assertNotNull(toolbar);
        assertEquals(R.layout.aal_tadhw, toolbar.getContentView().getLayoutId());
        assertNull(toolbar.getNotification());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertNotNull(getStatic(FloatWindowManager.class, "mInstance"));
        assertFalse(FloatWindowManager.hasFloatWindow());
        assertNull(shadowOf(home).getNextStartedActivity());

        // An intent to the main page carrying action 10002 makes the page open
        // MemoryBoostActivity, as a bar button's intent would.
        Intent memory = new Intent(app, HomeActivity.class).putExtra(NotificationActions.EXTRA_ACTION, 10002);
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, memory).setup().get();
        assertEquals(MemoryBoostActivity.class.getName(),
                shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }
}
