/*
 * Robolectric tests that drive the ad layer against a local HTTP server whose replies come from
 * the answers map. setUp starts the server on a free port and points the ad layer's connection URL
 * at it, so the config requests these tests make land there, and waitFor pumps the main looper
 * until the async results arrive. Some tests skip the network: they build banner or native
 * listeners reflectively and call onLoaded directly to stage the order of SDK callbacks, setting
 * the loader's attempt, pending list and callback switch by hand.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import ad.sdk.AdSlots;
import ad.sdk.SdkListeners;
import adsdk.api.AdListeners;
import adsdk.api.AdRequests;
import app.cleaner.core.AutoCleanDialogActivity;
import app.cleaner.core.CleanActionReceiver;
import app.cleaner.core.RubbishActivity;
import app.facade.AdsFacade;
import feed.FeedAd;

/**
 * The ad layer's slips mended in place: feed loads that end, the element list's count and order,
 * and the waterfall loaders' null views, recycle gate and late callbacks of an earlier group.
 */
@RunWith(RobolectricTestRunner.class)
public class Ads2Test {

    private HttpServer server;

    /** Path + "#" + unit id -> answer body; a missing unit gets HTTP 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress; a
        // backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // The plain path is the fallback key, replaced by a path#unit key whose unit id
            // appears as a quoted JSON string in the request body: a request to /ad/group whose
            // body holds "feedSkip" gets the key /ad/group#feedSkip. When several keys match, the
            // last one met in the map's iteration wins.
            String key = path;
            for (String candidate : answers.keySet()) {
                if (candidate.startsWith(path + "#") && body.contains("\"" + candidate.substring(path.length() + 1) + "\"")) {
                    key = candidate;
                }
            }
            String answer = answers.get(key);
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A key with no answer gets 500, so a test fails a unit by leaving it out; a length of
            // -1 tells the server that no body follows.
            exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // This is set before any test body runs, so every ad request the tests trigger reaches
        // this server.
        CacheManager.get(RuntimeEnvironment.getApplication()).getPreferences()
                .setConnectionUrl("http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls the condition for at most five seconds, idling the main looper between checks so
     * posted callbacks run. It never fails by itself, the assertions after it do, and the last
     * idle flushes callbacks posted during the final check.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean[] loadFeed(String unitId) {
        // A one-element array lets the anonymous listener set a flag that the caller then polls.
        final boolean[] finished = new boolean[1];
        AdSdk.FeedAds.loadFeed2(activity, unitId, 1, 300f, 0f, new AdCallbacks.FeedListener() {
            public void onLoaded(List<FeedAd> list) { }
            public void onFinish() { finished[0] = true; }
            public void onError(int code, String msg) { }
        });
        return finished;
    }

    @Test
    public void feedLoadFinishesWhenItsItemsAreSkippedOrTheConfigIsOff() throws Exception {
        // One null item and one unparsable item: neither loads, yet the load must end.
        answers.put("/ad/group#feedSkip", "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":"
                + "[null,{\"priority\":1,\"platform\":2,\"count\":1,\"config\":\"bad\"}]}]}");
        answers.put("/ad/group#feedOff", "{\"switch\":0,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":[]}]}");
        boolean[] skipped = loadFeed("feedSkip");
        boolean[] off = loadFeed("feedOff");
        // Both loads run at once, and the wait ends only when each has called onFinish.
        waitFor(() -> skipped[0] && off[0]);

        assertTrue(skipped[0]);
        assertTrue(off[0]);
    }

    @Test
    public void elementListCountsSkippedGroupsAndKeepsTheConfigOrder() throws Exception {
        // Group 1 asks for no ads and group 2 cannot be parsed; indexes name config positions.
        answers.put("/ad/info#el1", "{\"unit_switch\":1,\"ads\":["
                + "{\"platform\":2,\"config\":{\"platform\":2,\"adId\":\"e0\",\"count\":1}},"
                + "{\"platform\":2,\"config\":{\"platform\":2,\"adId\":\"e1\",\"count\":0}},"
                + "{\"platform\":2,\"config\":\"bad\"},"
                + "{\"platform\":2,\"config\":{\"platform\":2,\"adId\":\"e3\",\"count\":1}}],"
                + "\"indexes\":[3,0]}");
        final List<String> ids = new ArrayList<>();
        final boolean[] done = new boolean[1];
        AdRequestManager manager = new AdRequestManager();
        manager.setListener(new AdCallbacks.LoadListener() {
            public void onLoaded(List<AdItem> items) {
                for (AdItem item : items) ids.add(item.getAdId());
                done[0] = true;
            }
            public void onError(int code, String msg) { done[0] = true; }
        });
        manager.load(activity, "el1", 1, 300f, 200f);
        waitFor(() -> done[0]);

        // The indexes [3,0] pick config positions 3 and 0 in that order, and positions 1 and 2 are
        // skipped but still counted, so index 3 reaches e3; the list must be e3 then e0.
        assertEquals(List.of("e3", "e0"), ids);
    }

    /** A banner loader that notes what it recycles. */
    private static class Banners extends BannerLoader {
        /**
         * The platform ids passed to recycleAd, in call order, recorded in place of real
         * recycling.
         */
        final List<String> recycled = new ArrayList<>();

        /**
         * Sets the loader's fields directly, as a started load would, with requestTime taken as
         * now.
         */
        Banners(int count) {
            adUnitId = "banner";
            adCount = count;
            requestTime = System.currentTimeMillis();
        }

        @Override
        public void recycleAd(Activity context, int recycleCode, String platformId, String message) {
            recycled.add(platformId);
        }

        /**
         * Calls the loader's private createBannerListener reflectively, with a result whose ad id
         * is b plus the index, so a recycled listener shows up in recycled as b0 or b1.
         */
        SdkListeners.BannerListener listener(Activity activity, int index, AdCallbacks.BannerListener to) throws Exception {
            AdSlots.Banner ad = AdSlots.Banner.create();
            ad.setAdId("b" + index);
            BannerAdResult result = new BannerAdResult();
            result.setAd(ad);
            Method m = BannerLoader.class.getDeclaredMethod("createBannerListener", Activity.class, int.class,
                    BannerAdResult.class, AdCallbacks.BannerListener.class);
            m.setAccessible(true);
            return (SdkListeners.BannerListener) m.invoke(this, activity, index, result, to);
        }
    }

    /**
     * Keeps loaded views and error messages in one list, so a test can assert both that the right
     * view arrived and that no error did.
     */
    private static class Heard implements AdCallbacks.BannerListener, AdCallbacks.AdListener {
        final List<Object> events = new ArrayList<>();
        public void onLoaded(View view) { events.add(view); }
        public void onAdShow() { }
        public void onClick() { }
        public void onClosed() { }
        public void onError(int code, String msg) { events.add(msg); }
    }

    @Test
    public void nullViewCountsAsOneFailureAndTheGroupsNextAdWins() throws Exception {
        Heard heard = new Heard();
        Banners banners = new Banners(2);
        SdkListeners.BannerListener first = banners.listener(activity, 0, heard);
        SdkListeners.BannerListener second = banners.listener(activity, 1, heard);
        View view = new View(activity);
        // The first ad's null view must not end the group: no error is heard, and the second ad's
        // view becomes the only event.
        first.onLoaded(null);
        second.onLoaded(view);
        assertEquals(List.of(view), heard.events);

        Heard nativeHeard = new Heard();
        NativeAdLoader natives = new NativeAdLoader();
        natives.adUnitId = "native";
        natives.adCount = 2;
        // An empty slot map for the loader to fill; the late-answer test reads its size to see
        // that nothing was kept.
        natives.adSlots = new SparseArray<>();
        natives.requestTime = System.currentTimeMillis();
        // The same check for native ads, through the private createNativeListener and requests
        // with ids n0 and n1.
        Method m = NativeAdLoader.class.getDeclaredMethod("createNativeListener", Activity.class, int.class,
                ViewAdResult.class, AdCallbacks.AdListener.class);
        m.setAccessible(true);
        AdListeners.NativeListener[] listeners = new AdListeners.NativeListener[2];
        for (int i = 0; i < 2; i++) {
            ViewAdResult result = new ViewAdResult();
            AdRequests.NativeRequest request = AdRequests.NativeRequest.create();
            request.setAdId("n" + i);
            result.setAd(request);
            listeners[i] = (AdListeners.NativeListener) m.invoke(natives, activity, i, result, nativeHeard);
        }
        listeners[0].onLoaded(null);
        listeners[1].onLoaded(view);
        assertEquals(List.of(view), nativeHeard.events);
    }

    @Test
    public void bannerLoadedAfterTheWinnerIsRecycled() throws Exception {
        Heard heard = new Heard();
        Banners banners = new Banners(2);
        SdkListeners.BannerListener first = banners.listener(activity, 0, heard);
        SdkListeners.BannerListener second = banners.listener(activity, 1, heard);
        first.onLoaded(new View(activity));
        // The loader's delegate turns callbacks off once it has handed the winner on.
        BannerLoader.setCallbackEnabled(banners, false);
        // With callbacks off, the second banner's view is not passed on; it goes to recycleAd,
        // which records its id b1.
        second.onLoaded(new View(activity));

        assertEquals(1, heard.events.size());
        assertEquals(List.of("b1"), banners.recycled);
    }

    @Test
    public void lateAnswerOfAnEarlierGroupIsRecycledNotShown() throws Exception {
        Heard heard = new Heard();
        Banners banners = new Banners(1);
        SdkListeners.BannerListener old = banners.listener(activity, 0, heard);
        // The group failed over: the next group runs with the attempt raised.
        banners.attempt = 2;
        // Clearing pendingAds stages the new group's empty state, and the old listener's result
        // must not be added back to it.
        banners.pendingAds.clear();
        // This listener was made under the earlier attempt, so its view goes to recycleAd as b0
        // and heard stays empty.
        old.onLoaded(new View(activity));

        assertTrue(heard.events.isEmpty());
        assertEquals(0, banners.pendingAds.size());
        assertEquals(List.of("b0"), banners.recycled);

        Heard nativeHeard = new Heard();
        NativeAdLoader natives = new NativeAdLoader();
        natives.adUnitId = "native";
        natives.adCount = 1;
        natives.adSlots = new SparseArray<>();
        natives.requestTime = System.currentTimeMillis();
        Method m = NativeAdLoader.class.getDeclaredMethod("createNativeListener", Activity.class, int.class,
                ViewAdResult.class, AdCallbacks.AdListener.class);
        m.setAccessible(true);
        ViewAdResult result = new ViewAdResult();
        result.setAd(AdRequests.NativeRequest.create());
        AdListeners.NativeListener oldNative = (AdListeners.NativeListener) m.invoke(natives, activity, 0, result, nativeHeard);
        // Raising the attempt after the native listener exists makes its load a late one, so the
        // view must be neither stored in adSlots nor passed on.
        natives.attempt = 2;
        oldNative.onLoaded(new View(activity));
        assertTrue(nativeHeard.events.isEmpty());
        assertEquals(0, natives.adSlots.size());
    }

    @Test
    public void autoCleanDialogShowsItsNativeAdThenItsVideoAndCloses() throws Exception {
        // Both ad ids of the dialog are hidden (blank).
        answers.put("/ad/group#", "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":"
                + "[{\"priority\":1,\"platform\":2,\"count\":1,\"config\":{\"platform\":2,\"adId\":\"c1\",\"count\":1}}]}]}");
        // The receiver's intelligent-clean action opens the auto-clean dialog.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // KEY_THREE as the intent action takes the receiver's intelligent-clean path, and the
        // activity it starts is read back below.
        new CleanActionReceiver().onReceive(app, new android.content.Intent(AdsFacade.Preferences.KEY_THREE));
        android.content.Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCleanDialogActivity.class.getName(), started.getComponent().getClassName());
        // The dialog is built from the intent the receiver started, so it sees what the receiver
        // passed.
        AutoCleanDialogActivity dialog = Robolectric.buildActivity(AutoCleanDialogActivity.class, started).setup().get();
        // Waits until the native ad area is visible and the full-screen video for the blank
        // placement reports loaded; exactly one child is then expected in the ad layout.
        waitFor(() -> dialog.getAdContentLayout().getVisibility() == View.VISIBLE
                && AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(dialog, ""));
        assertEquals(1, dialog.getAdLayout().getChildCount());

        // Clean opens the junk clean and shows the video; the video's end closes the dialog.
        dialog.findViewById(com.abhandroiding.acctsz.R.id.tv_auto_clean_clean).performClick();
        assertEquals(RubbishActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // The dialog closes only after the video ends, so the test waits rather than checking at
        // once.
        waitFor(dialog::isFinishing);
        assertTrue(dialog.isFinishing());
    }
}
