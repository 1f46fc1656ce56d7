/*
 * Robolectric tests for internal DP APIs: the comment list, digg and undigg, and report requests;
 * native news loading and click routing; the one-shot feed item cache; and the pairing of video
 * play-start and play-end events. setUp starts an HttpServer with no contexts and saves its URL
 * under NativePresenterHub.KEY_SERVER_URL in the SDK preferences. Each test then registers
 * per-path replies with answer, which records the request's form body under its URI. API results
 * arrive in an Answer whose volatile done flag the test polls with waitFor while idling the main
 * looper. The video test reaches VideoEventReporter by reflection and reads its events back from
 * ShadowLog with ApiConfig.debug switched on.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.api.NativeCallback;
import com.bytedance.sdk.dp.proguard.api.NativePresenterHub;
import com.bytedance.sdk.dp.proguard.feed.FeedEvent;
import com.bytedance.sdk.dp.proguard.feed.FeedItemCache;
import com.bytedance.sdk.dp.proguard.interact.CommentListApi;
import com.bytedance.sdk.dp.proguard.interact.DiggApi;
import com.bytedance.sdk.dp.proguard.interact.ReportApi;
import com.bytedance.sdk.dp.proguard.news.NativeDataManager;
import com.bytedance.sdk.dp.proguard.session.ApiConfig;
import com.bytedance.sdk.dp.proguard.session.SpManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import entity.CommentListResult;
import entity.DiggResult;
import entity.ReportResult;
import model.NewsItem;

/** DP internals: comment, digg and report requests, native news data, the feed item cache, video events. */
@RunWith(RobolectricTestRunner.class)
public class Dp2Test {

    private HttpServer server;
    /** Path+query of each request -> its form body. */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Every API call below takes its server base from this preference, so it must be saved
        // before any request is made.
        SpManager.getSdkSp().putString(NativePresenterHub.KEY_SERVER_URL,
                "http://127.0.0.1:" + server.getAddress().getPort(), true);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // debug is a static flag, so it is reset here to stop the video test's logging from
        // carrying into later tests.
        ApiConfig.debug = false;
    }

    /**
     * Registers a context that reads the whole request body and stores it under the request URI,
     * path plus query. A later request to the same URI overwrites the earlier body. It then
     * replies 200 with the given JSON. HttpServer allows only one context per path, so replacing a
     * reply needs removeContext first.
     */
    private void answer(String path, String json) {
        server.createContext(path, ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            requests.put(ex.getRequestURI().toString(), out.toString("UTF-8"));
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    /**
     * Gives up after 250 tries 20 ms apart (about 5 s) without failing, and does no extra idle
     * after the loop; callers assert on the result.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Records the answer of a NativeCallback. */
    private static class Answer<T> implements NativeCallback<T> {
        volatile T result;
        volatile Integer errorCode;
        volatile String errorMsg;
        volatile boolean done;

        @Override
        public void onSuccess(T r) {
            result = r;
            done = true;
        }

        @Override
        public void onError(int code, String msg, T r) {
            errorCode = code;
            errorMsg = msg;
            result = r;
            done = true;
        }
    }

    @Test
    public void commentListPostsTheSignedFormToTheServerSettingAndParsesTheList() throws Exception {
        // The context is registered without a query, yet the request carries one, so the recorded
        // key includes item_id and cursor.
        answer("/comment/list", "{\"ret\":0,\"req_id\":\"r1\",\"data\":[{\"group_id\":7,\"title\":\"c\"}]}");
        Answer<CommentListResult> answer = new Answer<>();

        // Item id 5 and cursor 9 go into the query, and category goes into the form body. The body
        // also gets count=10 and a signature field, as checked below.
        CommentListApi.requestCommentList("news", 5L, 9L, answer);
        waitFor(() -> answer.done);

        assertNull(answer.errorCode);
        assertEquals(1, answer.result.getFeedList().size());
        assertEquals(7L, answer.result.getFeedList().get(0).getGroupId());
        String body = requests.get("/comment/list?item_id=5&cursor=9");
        assertNotNull(body);
        assertTrue(body.contains("count=10"));
        assertTrue(body.contains("category=news"));
        assertTrue(body.contains("signature="));
    }

    @Test
    public void diggSendsTheActionAndAFailedAnswerComesAsError() throws Exception {
        answer("/digg", "{\"ret\":0,\"digg_count\":3,\"bury_count\":1,\"action_exist\":\"1\"}");
        Answer<DiggResult> answer = new Answer<>();

        DiggApi.digg("news", 42L, answer);
        waitFor(() -> answer.done);

        assertNull(answer.errorCode);
        assertEquals(3, answer.result.getDiggCount());
        String body = requests.get("/digg");
        assertTrue(body.contains("action=digg"));
        assertTrue(body.contains("group_id=42"));

        // The first context is removed so the failing reply can be registered on the same path.
        server.removeContext("/digg");
        // ret 5 with an empty msg must still arrive as onError with code 5 and a non-empty
        // message.
        answer("/digg", "{\"ret\":5,\"msg\":\"\"}");
        Answer<DiggResult> failed = new Answer<>();
        DiggApi.undigg("news", 42L, failed);
        waitFor(() -> failed.done);

        assertEquals(Integer.valueOf(5), failed.errorCode);
        assertFalse(failed.errorMsg.isEmpty());
        assertTrue(requests.get("/digg").contains("action=undigg"));
    }

    @Test
    public void reportSendsTypeAndArticle() throws Exception {
        answer("/report", "{\"ret\":0,\"req_id\":\"q\"}");
        Answer<ReportResult> answer = new Answer<>();

        // The arguments appear in the form body as report_type=2, group_id=11 and desc=bad; the
        // empty fifth argument is not checked.
        ReportApi.report("news", 2, 11L, "bad", "", answer);
        waitFor(() -> answer.done);

        assertNull(answer.errorCode);
        assertEquals("q", answer.result.getRequestId());
        String body = requests.get("/report");
        assertTrue(body.contains("report_type=2"));
        assertTrue(body.contains("group_id=11"));
        assertTrue(body.contains("desc=bad"));
    }

    @Test
    public void nativeNewsLoadsAndItsClickOpensTheDetailPage() throws Exception {
        // The first item is a plain article with one cover image; the second has cell_type 49 and
        // an empty title. The clicks below route these two to different activities.
        answer("/news/feed", "{\"ret\":0,\"data\":["
                + "{\"group_id\":101,\"cell_type\":0,\"title\":\"a\",\"cover_image_list\":[{\"url\":\"u\",\"width\":3}]},"
                + "{\"group_id\":102,\"cell_type\":49,\"title\":\"\"}]}");
        AtomicReference<List<IDPNativeData>> loaded = new AtomicReference<>();
        // The channel set on the params is sent as category in the request body.
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
        params.mChannelCategory = "hot";

        NativeDataManager manager = NativeDataManager.create();
        manager.loadNativeData(params, new IDPNativeData.DPNativeDataListener() {
            @Override
            public void onDPNativeDataLoad(List<IDPNativeData> list) {
                loaded.set(list);
            }
        });
        waitFor(() -> loaded.get() != null);

        List<IDPNativeData> list = loaded.get();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).getTitle());
        assertEquals("u", list.get(0).getCoverImageList().get(0).getUrl());
        assertTrue(requests.get("/news/feed").contains("category=hot"));

        // Each hand-out of an item's data is encrypted afresh, so equal data never looks alike.
        assertNotEquals(list.get(0).getDataExtra(), list.get(0).getDataExtra());
        // A mismatched group id is rejected.
        manager.handleClick(params, 999L, list.get(0).getDataExtra());
        // The rejected click started nothing, so there is no next activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A matching id on the plain article opens DPNewsDetailActivity with the group id passed
        // as an extra.
        manager.handleClick(params, 101L, list.get(0).getDataExtra());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra(DPNewsDetailActivity.EXTRA_GROUP_ID, 0));

        // The cell_type 49 item opens DPDrawPlayActivity instead of the detail page.
        manager.handleClick(params, 102L, list.get(1).getDataExtra());
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DPDrawPlayActivity.class.getName(), draw.getComponent().getClassName());
    }

    @Test
    public void feedItemCacheFetchesOneItemAndHandsItOutOnce() throws Exception {
        answer("/feed/preload", "{\"ret\":0,\"data\":[{\"group_id\":55,\"item_id\":56}]}");
        // getInstance returns the shared cache, which keeps its fetched item in the preload
        // preferences under the keys data and time.
        FeedItemCache cache = FeedItemCache.getInstance();

        cache.fetchItem();
        // fetchItem works in the background, so the test waits until the answer is saved as the
        // data string. It then idles once more for any work posted afterwards.
        waitFor(() -> !SpManager.getPreloadSp().getString("data", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // time is stored ahead of the current clock, so it reads as an expiry moment and not as
        // the fetch time.
        assertTrue(SpManager.getPreloadSp().getLong("time", 0) > System.currentTimeMillis());
        // The item is handed out once. The second takeItem returns null, and the stored data
        // string is cleared to empty.
        NewsItem item = cache.takeItem();
        assertNotNull(item);
        assertEquals(55L, item.getGroupId());
        assertNull(cache.takeItem());
        assertEquals("", SpManager.getPreloadSp().getString("data", ""));
    }

    @Test
    public void videoEventsPairPlayStartWithPlayEnd() throws Exception {
        // With debug on, the reporter writes each event to the log under FeedEvent.TAG, which the
        // assertions read. ShadowLog is cleared first so only this test's lines count.
        ApiConfig.debug = true;
        ShadowLog.clear();
        // The reporter is built through its declared no-arg constructor, and its two declared
        // methods are looked up by exact parameter types, each made accessible before invoking.
        Class<?> cls = Class.forName("com.bytedance.sdk.dp.proguard.feed.VideoEventReporter");
        Constructor<?> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object reporter = ctor.newInstance();
        Method start = cls.getDeclaredMethod("reportPlayStart", NewsItem.class, int.class, int.class, int.class);
        Method end = cls.getDeclaredMethod("reportPlayEnd", NewsItem.class, int.class, int.class, long.class, int.class, int.class);
        start.setAccessible(true);
        end.setAccessible(true);
        // The item carries only a group id, which the logged play event must include.
        NewsItem item = NewsItem.fromJson(new org.json.JSONObject("{\"group_id\":9}"));

        // An end with no open start returns false and logs nothing. A start then succeeds once, a
        // second start for the same item is refused, and the following end closes the pair. That
        // leaves exactly two log lines, video_play then video_over.
        assertFalse((Boolean) end.invoke(reporter, item, 1, 0, 10L, 50, 0));
        assertTrue((Boolean) start.invoke(reporter, item, 1, 0, 0));
        assertFalse((Boolean) start.invoke(reporter, item, 1, 0, 0));
        assertTrue((Boolean) end.invoke(reporter, item, 1, 0, 10L, 50, 0));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(FeedEvent.TAG);
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("video_play "));
        assertTrue(logs.get(0).msg.contains("\"group_id\":9"));
        assertTrue(logs.get(1).msg.startsWith("video_over "));
    }
}
