package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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
import java.util.Map;

import ad.content.ContentPrefs;
import ad.content.ContentSettings;
import ad.content.FeedAdapter;
import ad.content.NewsRow;
import ads.core.SmallImageHolder;
import app.ads.CacheManager;
import app.main.HomeActivity;

/** The news tabs' rows: each tab's news from the Baidu content source, with the feed ads among them. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Map<String, String> answers = Map.of(
                "/config/news", "{\"platform\":13,\"feed_list\":[1021]}",
                "/ad/group", "{\"switch\":1,\"limit\":3,\"groups\":[{\"timeout\":5000,\"ads\":["
                        + "{\"priority\":1,\"platform\":2,\"count\":1,\"config\":{\"platform\":2,\"adId\":\"a1\",\"count\":1}}]}]}");
        server.createContext("/", exchange -> {
            byte[] bytes = answers.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Process-wide state that earlier tests left: the content prefs keep the first test's
        // application, the ad router keeps its feed loaders.
        Field prefs = ContentPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field feedLoaders = sdk.core.AdManager.class.getDeclaredField("feedLoaders");
        feedLoaders.setAccessible(true);
        ((Map<?, ?>) feedLoaders.get(sdk.core.AdManager.getInstance())).clear();
        // The settings that point the ad layer and the content layer at this machine.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        CacheManager.get(app).getPreferences().setConnectionUrl(base);
        ContentPrefs.getInstance(app).getCachePrefs().setContentSdkConnectionUrl(base);
    }

    @After
    public void tearDown() {
        server.stop(0);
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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tab_menu1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NewsSplashFragment news = (NewsSplashFragment) home.getSupportFragmentManager().findFragmentByTag("news");
        for (int i = 0; i < 250 && (news.newsFragment == null
                || ((FeedAdFragment) news.newsFragment.fragments.get(0)).feedAds.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
}
