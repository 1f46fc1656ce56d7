/*
 * Robolectric tests for the content layer behind AdSdk: init storing settings and starting DPSdk,
 * the fragment factories that fetch a config before adding a child feed, and item loading. A
 * single loopback HttpServer answers every path from the answers map and records each requested
 * path in requests. A test therefore sets the JSON for a path before the code under test asks for
 * it, then checks which paths were hit. Fetches complete off the main thread, so tests poll with
 * waitFor until the expected child fragment or callback shows up.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.google.android.material.tabs.TabLayout;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.content.AdInfo;
import ad.content.AdItem;
import ad.content.AdSdk;
import ad.content.ContentPrefs;

/**
 * The content layer: SDK init, the feed screens from the fragment factories, and the news
 * config and items fetched from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private HttpServer server;
    /**
     * Path to the JSON body served for it. It is a concurrent map because the server thread reads
     * it while the test thread writes.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Synchronized because the handler thread appends while the test thread reads.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String body = answers.getOrDefault(path, "");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A path with no answer gets 404 and length -1, which HttpServer takes as "no body". A
            // known path gets 200 with its exact byte length.
            exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * AdInfo fields serve as settings: adId becomes the server URL and title the app id, as the
     * first test checks. The other three values are passed but not checked here.
     */
    private void init() {
        AdInfo info = new AdInfo();
        info.adId = base;
        info.title = "du";
        info.imageUrl = "app";
        info.description = "partner";
        info.actionUrl = "key";
        AdSdk.init(RuntimeEnvironment.getApplication(), info);
    }

    /**
     * Polls up to 200 times, 20 ms apart, idling the main looper each time plus once at the end.
     * It never fails on timeout, so callers assert afterwards.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts the fragment into a fresh activity with commitNow, so its view exists on return. It
     * then idles so work posted from its lifecycle starts.
     */
    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(android.view.View.generateViewId());
        activity.setContentView(root);
        activity.getSupportFragmentManager().beginTransaction().replace(root.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void initStoresServerAndStartsDpSdk() {
        init();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(base, ContentPrefs.getInstance(app).getCachePrefs().getServerUrl());
        assertEquals("du", ContentPrefs.getInstance(app).getCachePrefs().getAppId());
        assertTrue(DPSdk.isInited());
        assertEquals(90111, AdSdk.getSdkVersionCode());
    }

    @Test
    public void newsHostFetchesConfigThenShowsTabbedFeed() throws Exception {
        init();
        // The answer is in place before the fragment is hosted, because the config request goes
        // out once it is attached.
        answers.put("/config/news", "{\"platform\":13,\"feed_list\":[1021],\"news_splash_limit\":2}");
        // With a second, video unit argument the factory returns a NewsSplashFragment; the cast
        // fails if it returns another type.
        NewsSplashFragment host = (NewsSplashFragment) AdSdk.FragmentFactory.createFragmentWithArg("feedUnit", "videoUnit");
        host(host);
        waitFor(() -> host.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_news) != null);

        assertTrue(requests.contains("/config/news"));
        // The served platform is stored per unit key, here feedUnit.
        assertEquals(13, ContentPrefs.getInstance(host.getContext()).getNewsPrefs().getNewsPlatform("feedUnit"));
        Fragment child = host.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_news);
        assertTrue(child instanceof FeedFragment);
        FeedFragment feed = (FeedFragment) child;
        TabLayout tabs = feed.getView().findViewById(app.core.R.id.iad_tl_bd_news);
        // hot tab, video tab (video unit given), seven channels
        assertEquals(9, tabs.getTabCount());
        // Because a video unit was given, position 1 of the feed's fragment list is the video
        // feed.
        assertTrue(feed.fragments.get(1) instanceof VideoFeedFragment);
    }

    @Test
    public void platform11ShowsDpNewsList() throws Exception {
        init();
        // A config with only platform 11 makes the host add a NewsListFragment instead of the
        // tabbed FeedFragment.
        answers.put("/config/news", "{\"platform\":11}");
        NewsSplashFragment host = (NewsSplashFragment) AdSdk.FragmentFactory.createFragmentCompat("listUnit");
        host(host);
        waitFor(() -> host.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_news) != null);
        assertTrue(host.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_news) instanceof NewsListFragment);
    }

    @Test
    public void videoFeedFetchesFeedConfigAndShowsContentPage() throws Exception {
        init();
        answers.put("/config/feed", "{\"platform\":9,\"video_id\":\"123\",\"interstitial_ad_interval\":3}");
        // The key given to getFragment is the one the served video_id is stored under. The child
        // appears only after the config answer is handled.
        Fragment video = AdSdk.ContentLoader.getFragment("videoKey");
        host(video);
        waitFor(() -> video.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_video) != null);
        assertTrue(requests.contains("/config/feed"));
        assertEquals("123", ContentPrefs.getInstance(video.getContext()).getVideoPrefs().getVideoPosId("videoKey"));
        assertNotNull(video.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_video));
    }

    @Test
    public void loadItemsPostsIdsAndAnswersItem() throws Exception {
        init();
        // Only /bd/getItem is answered. code starts at -1 so waitFor can tell when the callback
        // ran, and 0 is the success code checked after.
        answers.put("/bd/getItem", "{\"id\":\"7\",\"title\":\"t\",\"detailUrl\":\"u\"}");
        final AdItem[] got = new AdItem[1];
        final int[] code = {-1};
        AdSdk.FragmentFactory.loadItems(RuntimeEnvironment.getApplication(), java.util.Arrays.asList("7"),
                (c, msg, item) -> { code[0] = c; got[0] = item; });
        waitFor(() -> code[0] != -1);
        assertEquals(0, code[0]);
        assertNotNull(got[0]);
        assertTrue(requests.contains("/bd/getItem"));
    }
}
