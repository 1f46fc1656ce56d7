/*
 * Robolectric tests for the content entry and page reached through AdSdk.ContentLoader. Each test
 * gets a loopback HttpServer whose /config/feed returns fixed JSON, and AdSdk.init receives its
 * base URL in AdInfo.adId, so the SDK's config requests land there. loadContent hands an entry
 * view to a callback that the test polls for, and clicking the entry starts ContentActivity with
 * the key as an extra. Building that activity from the same intent is expected to show a
 * VideoFeedFragment holding a KsPlainFragment, while closeContent starts the same page without any
 * network wait.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsPlainFragment;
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

import ad.content.AdCallbacks;
import ad.content.AdInfo;
import ad.content.AdSdk;
import sdk.core.ContentActivity;

/**
 * The Kwai content entry a host app loads through AdSdk.ContentLoader, and the content page it
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Content2Test {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, so parallel runs never collide. Closing the response stream in
        // try-with-resources ends each exchange.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config/feed", exchange -> {
            byte[] bytes = "{\"platform\":9,\"video_id\":\"456\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AdInfo info = new AdInfo();
        // adId carries the server base URL here, which AdSdk stores as its server address.
        info.adId = "http://127.0.0.1:" + server.getAddress().getPort();
        AdSdk.init(RuntimeEnvironment.getApplication(), info);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper after each sleep. It
     * then idles once more so work queued by the last round also runs. It does not report success,
     * so callers assert afterwards.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadContentGivesEntryWhoseClickOpensKwaiContentPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // One-element arrays let the anonymous callback store results that the test thread reads
        // after waiting.
        final View[] entry = new View[1];
        final String[] error = new String[1];
        AdSdk.ContentLoader.loadContent(host, "entryKey", new AdCallbacks.EntryCallback() {
            @Override
            public void onLoaded(View view) {
                entry[0] = view;
            }

            @Override
            public void onError(int code, String message) {
                error[0] = message;
            }
        });
        waitFor(() -> entry[0] != null || error[0] != null);
        assertNull(error[0]);
        // The entry is set as content so it is attached before it is clicked.
        host.setContentView(entry[0]);

        entry[0].performClick();
        // getNextStartedActivity consumes the intent. The page is then built from that same intent
        // so it sees EXTRA_KEY.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("entryKey", next.getStringExtra(ContentActivity.EXTRA_KEY));

        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, next).setup().get();
        // This idle lets fragment transactions posted during setup finish before the fragment list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(video instanceof VideoFeedFragment);
        assertTrue(video.getChildFragmentManager().findFragmentById(app.main.R.id.iad_layout_video) instanceof KsPlainFragment);
    }

    @Test
    public void closeContentOpensContentPageForItsKey() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // closeContent starts the page at once, so no server answer or polling is needed.
        AdSdk.ContentLoader.closeContent(host, "pageKey");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pageKey", next.getStringExtra(ContentActivity.EXTRA_KEY));
    }
}
