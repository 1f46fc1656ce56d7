/*
 * Robolectric tests for the DP session layer. They cover fetching a token from a local HTTP server
 * whose URL is written into the SDK preferences, and the notification sent when no server is
 * configured. They also cover the stored server-time offset, the bridge helpers running without
 * the DP runtime, per-item state flags and touch-area expansion. Token work finishes on another
 * thread and notifies through TokenNotifier, so those tests poll with waitFor, which also drains
 * the main looper for callbacks posted there.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.proguard.api.NativePresenterHub;
import com.bytedance.sdk.dp.proguard.feed.ItemStateHelper;
import com.bytedance.sdk.dp.proguard.misc.DisplayUtils;
import com.bytedance.sdk.dp.proguard.misc.ExpandedTouchDelegate;
import com.bytedance.sdk.dp.proguard.notify.TokenNotifier;
import com.bytedance.sdk.dp.proguard.session.ServerTime;
import com.bytedance.sdk.dp.proguard.session.SpManager;
import com.bytedance.sdk.dp.proguard.session.TokenManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import dp.bridge.DPInitHelper;
import dp.bridge.RedHelper;

/** DP internals: the access token from the DP server setting, server time, the bridge helpers. */
@RunWith(RobolectricTestRunner.class)
public class DpTest {

    /**
     * Set only by the token-from-server test; tearDown stops it only when it was created.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once and frees its port for later tests.
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about 4 s in all. On timeout it returns quietly and
     * the caller's assertions report the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tokenComesFromTheServerSettingAndIsStored() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/token", ex -> {
            // The reply carries token, expireIn, uid and userType under data, and did at the top
            // level. Each value is later checked in TokenManager or the token preferences.
            byte[] b = ("{\"data\":{\"token\":\"tk1\",\"expireIn\":7200,\"uid\":\"u1\",\"userType\":2},"
                    + "\"did\":\"d1\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        SpManager.getSdkSp().putString(NativePresenterHub.KEY_SERVER_URL,
                "http://127.0.0.1:" + server.getAddress().getPort(), true);
        AtomicInteger notified = new AtomicInteger();
        TokenNotifier.addListener(notified::incrementAndGet);

        // restoreToken ends in a request to the configured server here, as the notification count
        // and the stored token show.
        TokenManager.getInstance().restoreToken();
        waitFor(() -> notified.get() > 0);

        // The listener fires exactly once for the single fetch.
        assertEquals(1, notified.get());
        assertEquals("tk1", TokenManager.getInstance().getToken());
        assertEquals("u1", TokenManager.getInstance().getUid());
        assertEquals(2, TokenManager.getInstance().getUserType());
        assertEquals("tk1", SpManager.getTokenSp().getString("tk"));
        // The stored "ti" is later than now. expireIn is therefore turned into an absolute time,
        // since a raw 7200 would be far below currentTimeMillis.
        assertTrue(SpManager.getTokenSp().getLong("ti") > System.currentTimeMillis());
        assertEquals("d1", SpManager.getTokenSp().getString("did"));
    }

    @Test
    public void tokenFailureWithoutServerStillNotifies() throws Exception {
        AtomicInteger notified = new AtomicInteger();
        TokenNotifier.addListener(notified::incrementAndGet);
        // No server URL is configured in this test, so the request fails, yet listeners are still
        // notified exactly once.
        TokenManager.getInstance().requestToken();
        waitFor(() -> notified.get() > 0);
        assertEquals(1, notified.get());
    }

    @Test
    public void serverTimeAddsTheStoredOffset() {
        // An offset of 3,600,000 ms, which is one hour.
        ServerTime.getInstance().setTimeDiff(3_600_000L);
        long t = ServerTime.getInstance().getServerTimeMillis() - System.currentTimeMillis();
        // The server time is read before the local clock, so t lies between the offset minus the
        // elapsed time and the offset itself. The range allows up to 1 s to pass between the two
        // reads.
        assertTrue(t >= 3_599_000L && t <= 3_600_000L);
        // Setting the offset also writes it under "time_diff".
        assertEquals(3_600_000L, SpManager.getTimeDiffSp().getLong("time_diff", 0));
    }

    @Test
    public void bridgeHelpersFallBackWithoutTheDpRuntime() {
        // "0.0" is the version reported when the DP runtime is absent.
        assertEquals("0.0", DPInitHelper.getVodVersion());
        RedHelper.init();
        assertNull(RedHelper.getDrawView(null));
    }
    @Test
    public void itemStateIsKeptPerItemInTheHistoryStore() {
        // Saving and marking are separate flags per id. Item 7 is saved, so it has an entry and is
        // favored. Item 8 is only marked, so it is flagged but has no entry.
        ItemStateHelper.saveItem(7L);
        ItemStateHelper.markItem(8L);
        assertTrue(ItemStateHelper.hasItem(7L));
        assertTrue(ItemStateHelper.isFavored(7L));
        assertFalse(ItemStateHelper.hasItem(8L));
        assertTrue(ItemStateHelper.isFlagged(8L));
        ItemStateHelper.deleteItem(7L);
        ItemStateHelper.unmarkItem(8L);
        assertFalse(ItemStateHelper.hasItem(7L));
        assertFalse(ItemStateHelper.isFlagged(8L));
    }

    @Test
    public void touchExpansionGivesTheParentADelegate() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        // Expanding by 10 on every side installs an ExpandedTouchDelegate on the parent, not on
        // the child.
        DisplayUtils.setTouchExpansion(child, 10, 10, 10, 10);
        assertTrue(parent.getTouchDelegate() instanceof ExpandedTouchDelegate);
    }
}
