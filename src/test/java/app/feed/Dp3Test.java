/*
 * Robolectric tests that drive the DP news list, ad factories, ad cache lookups, device-id
 * polling, toasts and push-news launches, then check the resulting views, started intents and
 * stored flags. Most steps post work to the main looper, so each test idles that looper before it
 * asserts. The ad-factory and ad-list tests call their classes directly and need no idling. The
 * static toast controller on ApiConfig is the one piece of shared state a test changes, so it is
 * cleared after every test.
 */
package app.feed;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.ad.DefaultAd;
import com.bytedance.sdk.dp.proguard.ad.DefaultAdFactory;
import com.bytedance.sdk.dp.proguard.ad.AdRequest;
import com.bytedance.sdk.dp.proguard.ad2.AdFactory;
import com.bytedance.sdk.dp.proguard.ad2.AdType3Controller;
import com.bytedance.sdk.dp.proguard.ad2.FeedAdType4Controller;
import com.bytedance.sdk.dp.proguard.adcache.AdCache;
import com.bytedance.sdk.dp.proguard.misc.AdListUtils;
import com.bytedance.sdk.dp.proguard.misc.DidFetcher;
import com.bytedance.sdk.dp.proguard.misc.NewsReadHistory;
import com.bytedance.sdk.dp.proguard.misc.PushNewsHelper;
import com.bytedance.sdk.dp.proguard.misc.ToastHelper;
import com.bytedance.sdk.dp.proguard.news2.Feed;
import com.bytedance.sdk.dp.proguard.news2.NewsAdapter;
import com.bytedance.sdk.dp.proguard.session.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import admodel.AdData;

/** DP internals: the news row binders, the DP ad factories and the misc helpers. */
@RunWith(RobolectricTestRunner.class)
public class Dp3Test {

    /**
     * Runs after every test, pass or fail, so a toast override set in one test cannot reach the
     * next.
     */
    @After
    public void tearDown() {
        // toastShowsUnlessTheHostControllerTakesIt installs a controller that claims every toast.
        // Left in place, later toast assertions in the same run would see nothing shown.
        ApiConfig.toastController = null;
    }

    @Test
    public void newsRowsBindByKindAndATapOpensTheDetailPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The category string "__all__" and the null third argument are passed as they stand.
        NewsAdapter adapter = new NewsAdapter(DPWidgetNewsParams.obtain(), "__all__", null);
        list.setAdapter(adapter);
        // has_video with image_mode 1 selects the video row. video_duration 65 is shown as minutes
        // and seconds: 65 = 1 min 5 s, which gives the "01:05" checked below.
        Feed.NewsItem video = Feed.NewsItem.fromJson(new JSONObject(
                "{\"title\":\"v\",\"group_id\":7,\"has_video\":true,\"image_mode\":1,\"video_duration\":65}"));
        // image_mode 2 without video selects the three-image row, which the check for
        // ttdp_news_three_image2 confirms. comment_count 3 is shown as the text "3".
        Feed.NewsItem three = Feed.NewsItem.fromJson(new JSONObject(
                "{\"title\":\"t\",\"group_id\":8,\"image_mode\":2,\"source\":\"s\",\"comment_count\":3}"));
        adapter.setData(Arrays.asList(video, three));
        // An exact 1080x4000 measure leaves room for both rows, so child 0 and child 1 are the
        // video row and the three-image row, in adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Lets the posted layout and binding passes run before the children are read.
        shadowOf(Looper.getMainLooper()).idle();

        View videoRow = list.getChildAt(0);
        View threeRow = list.getChildAt(1);
        assertEquals("v", ((TextView) videoRow.findViewById(R.id.ttdp_news_title)).getText().toString());
        assertEquals("01:05", ((TextView) videoRow.findViewById(R.id.ttdp_news_tv_video_duration)).getText().toString());
        assertNotNull(threeRow.findViewById(R.id.ttdp_news_three_image2));
        assertEquals("3", ((TextView) threeRow.findViewById(R.id.ttdp_news_comment_count)).getText().toString());

        // The group must start unread, so the later isRead checks prove the tap itself recorded
        // it.
        assertFalse(NewsReadHistory.getInstance().isRead(8));
        // One tap does two things: it starts the detail activity, and it marks group 8 read both
        // in NewsReadHistory and on the item.
        threeRow.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DPNewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(NewsReadHistory.getInstance().isRead(8));
        assertTrue(three.isRead());
    }

    @Test
    public void adFactoriesPickTheControllerForTheType() {
        AdRequest request = AdRequest.create("tag");
        AdFactory factory = new AdFactory();
        // The boolean and the type number together pick the controller. (false, 3) gives
        // AdType3Controller, (true, 4) gives FeedAdType4Controller, and (true, 2) matches nothing
        // and returns null.
        assertTrue(factory.create(false, 3, request, null) instanceof AdType3Controller);
        assertTrue(factory.create(true, 4, request, null) instanceof FeedAdType4Controller);
        assertNull(factory.create(true, 2, request, null));
        // DefaultAdFactory answers (true, 1) with DefaultAd, also with a null last argument.
        assertTrue(new DefaultAdFactory().create(true, 1, request, null) instanceof DefaultAd);
    }

    @Test
    public void adListKeepsAvailableItemsAndFindsTypedValues() {
        // Three entries: a B item flagged false, a C item flagged true, and a null entry. Only the
        // C item counts as available; the null and the false-flagged item are dropped.
        AdCache.getInstance().putAds("code", Arrays.asList(
                new AdData.AdItem(false, AdData.AdItem.TYPE_B, "b0"),
                new AdData.AdItem(true, AdData.AdItem.TYPE_C, "c1"),
                null));
        assertEquals(1, AdListUtils.getAvailableAds("code").size());
        assertEquals("c1", AdListUtils.getAvailableAds("code").get(0).getValue());
        // "b0" is still found although it is not available, so the typed lookups scan the whole
        // cached list rather than the available subset.
        assertEquals("b0", AdListUtils.getFirstBTypeValue("code"));
        assertEquals("c1", AdListUtils.getFirstCTypeValue("code"));
        // An unknown code yields an empty list, not null.
        assertTrue(AdListUtils.getAvailableAds("none").isEmpty());
    }

    @Test
    public void didPollingGivesUpAfterAboutASecondWithoutADid() {
        // The reference starts out null, so null means the callback has not fired yet.
        AtomicReference<Boolean> result = new AtomicReference<>();
        DidFetcher.getInstance().startPolling(result::set);
        // At 500 ms no answer has arrived. After a further 2 s (2.5 s in all) the callback has
        // fired with FALSE because no device id ever appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(result.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Boolean.FALSE, result.get());
    }

    @Test
    public void toastShowsUnlessTheHostControllerTakesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ToastHelper.showTextToast(app, "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // A controller that returns true takes the toast. showTextToast then shows nothing, and
        // the latest toast text stays "hello".
        ApiConfig.toastController = (context, content) -> true;
        ToastHelper.showTextToast(app, "taken");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The skip variant bypasses the controller, so "own" shows even while it is installed.
        ToastHelper.showTextToastSkipController(app, "own");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("own", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushNewsOpensTheDetailPageOnlyWithAGroupId() {
        Application app = RuntimeEnvironment.getApplication();
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain();
        // A freshly obtained params object carries no push group id, so nothing is started.
        PushNewsHelper.openPushNews(params);
        assertNull(shadowOf(app).getNextStartedActivity());
        // The id is set as a string; the detail intent carries it parsed to the long 42.
        params.mPushGroupId = "42";
        PushNewsHelper.openPushNews(params);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(42L, started.getLongExtra(DPNewsDetailActivity.EXTRA_GROUP_ID, 0));
    }
}
