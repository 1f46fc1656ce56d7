package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.abhandroiding.acctsz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

import ad.content.ContentPrefs;
import ad.content.ContentSettings;
import ad.content.FeedAdapter;
import ad.content.NewsRow;
import ads.core.SmallImageHolder;
import app.feed.FeedAdFragment;
import app.feed.FeedFragment;
import app.feed.NewsSplashFragment;
import app.main.HomeActivity;
import feed.FeedAd;

/** Review of the ad and content layers: the ad placements and the news inside the feeds, reached from the main page. */
@RunWith(RobolectricTestRunner.class)
public class Ads4Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + body);
            byte[] bytes = answers.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Process-wide state that earlier tests left: the content prefs keep the first test's
        // application (and the feed config it cached), the ad router keeps its feed loaders.
        Field prefs = ContentPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field feedLoaders = sdk.core.AdManager.class.getDeclaredField("feedLoaders");
        feedLoaders.setAccessible(true);
        ((Map<?, ?>) feedLoaders.get(sdk.core.AdManager.getInstance())).clear();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The settings that point the ad layer and the content layer at this machine.
        CacheManager.get(app).getPreferences().setConnectionUrl(base);
        ContentPrefs.getInstance(app).getCachePrefs().setContentSdkConnectionUrl(base);
        // One ad group for every ad unit: one platform-2 ad.
        answers.put("/ad/group", "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":["
                + "{\"priority\":1,\"platform\":2,\"count\":1,\"config\":{\"platform\":2,\"adId\":\"a1\",\"count\":1}}]}]}");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * News tab: the feed's shared ad queue asks the ad layer for feed ads, and the first tab's list
     * gets an ad row. Video tab: the video feed preloads its full-screen video ad (the unit from
     * the feed config) once its content page shows.
     */
    @Test
    public void feedAdsFillTheNewsListAndTheVideoFeedPreloadsItsFullScreenAd() throws Exception {
        answers.put("/config/news", "{\"platform\":13,\"feed_list\":[1021]}");
        answers.put("/config/feed", "{\"platform\":9,\"video_id\":\"123\",\"interstitial_unit_id\":\"fsv1\","
                + "\"interstitial_ad_interval\":3}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = home.getSupportFragmentManager();

        home.findViewById(R.id.tab_menu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsSplashFragment news = (NewsSplashFragment) manager.findFragmentByTag("news");
        waitFor(() -> news.newsFragment != null && !((FeedAdFragment) news.newsFragment.fragments.get(0)).feedAds.isEmpty());
        FeedFragment feed = news.newsFragment;
        FeedAdFragment hot = (FeedAdFragment) feed.fragments.get(0);
        assertEquals(1, hot.feedAds.size());
        assertEquals(FeedAdapter.ItemType.FEED_AD.ordinal(), hot.adapter.getItemViewType(0));
        assertTrue(feed.pendingListeners.isEmpty());

        home.findViewById(R.id.tab_menu2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(home, "fsv1"));
        assertTrue(AdSdk.FullScreenVideoAds.isFullScreenVideoLoaded2(home, "fsv1"));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/ad/group") && r.contains("fsv1")));
    }

    private static long newsRows(FeedAdFragment tab) {
        return tab.items.stream().filter(row -> row instanceof NewsRow).count();
    }

    /** The channels whose news the tab's rows show (the stand-in titles an item "channel / number"). */
    private static java.util.Set<String> channels(FeedAdFragment tab) {
        return tab.items.stream().filter(row -> row instanceof NewsRow)
                .map(row -> ((NewsRow) row).data.getTitle().split(" / ")[0])
                .collect(java.util.stream.Collectors.toSet());
    }

    /**
     * Main page, News tab: the hot tab lists a page of its channel's news rows with the feed ad
     * among them; they stay one page when the pager rebuilds the tab; a second tab shows its own
     * channel's news; a row's dislike removes that row.
     */
    @Test
    public void hotTabListsNewsWithTheFeedAdAndDislikeHidesARow() throws Exception {
        answers.put("/config/news", "{\"platform\":13,\"feed_list\":[1021]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tab_menu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsSplashFragment news = (NewsSplashFragment) home.getSupportFragmentManager().findFragmentByTag("news");
        waitFor(() -> news.newsFragment != null && !((FeedAdFragment) news.newsFragment.fragments.get(0)).feedAds.isEmpty());
        FeedFragment feed = news.newsFragment;
        FeedAdFragment hot = (FeedAdFragment) feed.fragments.get(0);
        assertEquals(10, newsRows(hot));
        assertEquals(java.util.Set.of("1021"), channels(hot));
        assertTrue(hot.items.stream().anyMatch(row -> row.getPageSize() == FeedAdapter.ItemType.FEED_AD.ordinal()));

        feed.viewPager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        feed.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        FeedAdFragment health = (FeedAdFragment) feed.fragments.get(1);
        assertEquals(1043, health.getArguments().getInt(FeedAdFragment.KEY_TAB_ID));
        assertEquals(10, newsRows(health));
        assertEquals(java.util.Set.of("1043"), channels(health));
        feed.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, newsRows(hot));

        int position = hot.items.size() - 1;
        ContentSettings disliked = hot.items.get(position);
        hot.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        SmallImageHolder row = (SmallImageHolder) hot.recyclerView.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        row.dislikeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, newsRows(hot));
        assertFalse(hot.items.contains(disliked));
    }

    /** A feed load takes the groups in order and stops at the first group that returns ads. */
    @Test
    public void feedLoadStopsAtTheFirstGroupThatReturnsAds() throws Exception {
        String ad = "{\"priority\":1,\"platform\":2,\"count\":1,\"config\":{\"platform\":2,\"adId\":\"%s\",\"count\":1}}";
        answers.put("/ad/group", "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":["
                + String.format(ad, "g1") + "]},{\"timeout\":5000,\"ads\":[" + String.format(ad, "g2") + "]}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<List<FeedAd>> loaded = new ArrayList<>();
        final boolean[] finished = new boolean[1];
        AdSdk.FeedAds.loadFeed2(activity, "feedGroups", 1, 300f, 0f, new AdCallbacks.FeedListener() {
            public void onLoaded(List<FeedAd> list) { loaded.add(list); }
            public void onFinish() { finished[0] = true; }
            public void onError(int code, String msg) { }
        });
        waitFor(() -> finished[0]);
        assertTrue(finished[0]);
        assertEquals(1, loaded.size());
    }

    /** The Context form of a config query reads through the given context, also before init2. */
    @Test
    public void contextQueryReadsThroughTheGivenContextBeforeInit() {
        Application started = AdSdk.application;
        AdSdk.application = null;
        try {
            assertFalse(AdSdk.AdConfigQuery.isFlagM0Enabled(app));
        } finally {
            AdSdk.application = started;
        }
    }
}
