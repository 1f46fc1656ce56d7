/*
 * Robolectric tests for event posting with retries, the slide-to-unlock screen, the
 * resume-tracking activity and the page chain. The posting tests run a local HttpServer whose
 * handler runs on server threads. The test thread waits on a CountDownLatch that the SendCallback
 * releases, so a hang fails after a bounded wait instead of blocking. The activity tests step
 * lifecycle controllers by hand and check state after each step.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.events.EventPayload;
import app.net.SendCallback;
import app.net.SendRetryManager;
import rx.Maybe;

/** Event POST with retries, the slide-to-unlock screen and the resume-tracking base activity. */
@RunWith(RobolectricTestRunner.class)
public class Misc2Test {

    /**
     * SendRetryManager POSTs the payload to the given server (one on this machine); a failed
     * answer is retried with the X-im-retry-count header, and the callback hears the outcome.
     */
    @Test
    public void eventPostIsRetriedWithItsCountUntilTheServerAnswers() throws Exception {
        // Port 0 picks a free port, which goes into the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on server threads while the test thread reads these lists, so the lists
        // are copy-on-write.
        List<String> bodies = new CopyOnWriteArrayList<>();
        List<String> retryHeaders = new CopyOnWriteArrayList<>();
        AtomicInteger calls = new AtomicInteger();
        server.createContext("/event", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The body is form-encoded; decoding it gives the "payload=..." text asserted below.
            bodies.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // String.valueOf turns an absent header into "null". The first attempt records "null"
            // and the retry records "1".
            retryHeaders.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-im-retry-count")));
            // The first attempt fails, the second is answered.
            int status = calls.incrementAndGet() == 1 ? 500 : 200;
            byte[] reply = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/event";
            // Released once by whichever callback fires, so the test thread waits for the outcome
            // from the sending thread.
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<String> outcome = new AtomicReference<>();
            EventPayload payload = new EventPayload("{\"e\":1}");
            // The counts, the 0L and the null are passed as they stand. With one failure before
            // success, the callback expects a result rather than a failure.
            SendRetryManager.getInstance().send(payload, url, 3, 3, 0L, null, new SendCallback() {
                @Override
                public void onResult(EventPayload p, boolean attempted) {
                    outcome.set("result " + attempted);
                    done.countDown();
                }

                @Override
                public void onFailure(EventPayload p) {
                    outcome.set("failed");
                    done.countDown();
                }
            });
            // Bounds the wait at 20 s, so a lost callback fails the test instead of hanging it.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            // "result true" means onResult was called with attempted set to true.
            assertEquals("result true", outcome.get());
            // Exactly two requests, a 500 and then a 200, so nothing more is sent after the
            // successful answer.
            assertEquals(2, bodies.size());
            assertEquals("payload={\"e\":1}", bodies.get(0));
            assertEquals("null", retryHeaders.get(0));
            assertEquals("1", retryHeaders.get(1));
        } finally {
            server.stop(0);
        }
    }

    /** Every attempt failing: after the last one the callback hears onFailure. */
    @Test
    public void eventPostGivesUpAfterItsAttempts() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger calls = new AtomicInteger();
        server.createContext("/event", exchange -> {
            calls.incrementAndGet();
            // The request body is drained before the reply is sent.
            exchange.getRequestBody().readAllBytes();
            // A length of -1 tells HttpServer to send the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/event";
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<String> outcome = new AtomicReference<>();
            // With attempt counts of 2 and every answer a 503, two requests go out and then
            // onFailure is called.
            SendRetryManager.getInstance().send(new EventPayload("x"), url, 2, 2, 0L, null, new SendCallback() {
                @Override
                public void onResult(EventPayload p, boolean attempted) {
                    outcome.set("result " + attempted);
                    done.countDown();
                }

                @Override
                public void onFailure(EventPayload p) {
                    outcome.set("failed");
                    done.countDown();
                }
            });
            assertTrue(done.await(20, TimeUnit.SECONDS));
            assertEquals("failed", outcome.get());
            // The server saw exactly two calls, no more than the attempt count passed in.
            assertEquals(2, calls.get());
        } finally {
            server.stop(0);
        }
    }

    /**
     * SlideUnlockActivity.startActivity opens the screen; its shaking arrow runs, Back is
     * swallowed, and with the hidden (blank) name of the layout to show it finishes at once.
     */
    @Test
    public void slideUnlockScreenOpensShakesAndFinishesWithoutItsHiddenLayout() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Started from the home activity, so the intent can be read from its shadow.
        SlideUnlockActivity.startActivity(home.get());
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SlideUnlockActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SlideUnlockActivity> controller =
                Robolectric.buildActivity(SlideUnlockActivity.class, started).create();
        shadowOf(Looper.getMainLooper()).idle();
        SlideUnlockActivity activity = controller.get();
        View arrow = activity.findViewById(R.id.iad_iv_unlll_arrow);
        // The arrow has an animation attached once the screen is created.
        assertNotNull(arrow.getAnimation());
        // The screen is already finishing after creation, as the test's doc comment describes.
        assertTrue(activity.isFinishing());
    }

    /** ResumeTrackingActivity: secure window, resumed/stopped state and the new-intent listener. */
    @Test
    public void resumeTrackingActivityTracksItsStateAndForwardsNewIntents() {
        ActivityController<ResumeTrackingActivity> controller =
                Robolectric.buildActivity(ResumeTrackingActivity.class).setup();
        ResumeTrackingActivity activity = controller.get();
        // The base activity sets FLAG_SECURE on its window.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(activity.isHostResumed());
        assertFalse(activity.isStopped());

        AtomicInteger newIntents = new AtomicInteger();
        activity.setListener(newIntents::incrementAndGet);
        // A new intent reaches the listener exactly once.
        controller.newIntent(new Intent());
        assertEquals(1, newIntents.get());

        // Pausing clears the resumed state; stopping then sets stopped, and restarting clears it
        // again.
        controller.pause();
        assertFalse(activity.isHostResumed());
        controller.stop();
        assertTrue(activity.isStopped());
        controller.restart();
        assertFalse(activity.isStopped());
    }

    /**
     * The page chain: AdRequestFactory links launch -> splash -> result pages; Page.start opens
     * PageNavigator, which adds them all and shows the first; each finishPage moves on, the result
     * page shows its parameters and its countdown, and its Close ends the chain.
     */
    @Test
    public void pageChainRunsFromItsFirstPageToTheResultPageAndItsCloseEndsIt() {
        AdConfig request = new AdConfig(PageKind.RESULT, PageKind.SCAN, PageKind.SPLASH, "clean");
        // Maybe.get returns the last page of the chain, and getBackward walks toward the first:
        // result, then splash, then launch.
        Maybe<Page> built = AdRequestFactory.createRequest(request, 4, "<b>cleaned</b>");
        Page result = built.get();
        assertEquals(ResultFragment.class.getName(), result.getClassName());
        Page primary = result.getBackward().get();
        assertEquals(SplashPage.class.getName(), primary.getClassName());
        assertEquals(LaunchPage.class.getName(), primary.getBackward().get().getClassName());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Starting from the result page still opens PageNavigator, which then holds the whole
        // chain.
        result.start(home.get());
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PageNavigator.class.getName(), started.getComponent().getClassName());

        PageNavigator navigator = Robolectric.buildActivity(PageNavigator.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = navigator.getSupportFragmentManager();
        // Fragments are tagged with their page class names. All three are added together, but only
        // the launch page starts visible.
        PageFragment launch = (PageFragment) manager.findFragmentByTag(LaunchPage.class.getName());
        Fragment splash = manager.findFragmentByTag(SplashPage.class.getName());
        ResultFragment resultPage = (ResultFragment) manager.findFragmentByTag(ResultFragment.class.getName());
        assertFalse(launch.isHidden());
        assertTrue(splash.isHidden());
        assertTrue(resultPage.isHidden());

        // finishPage hides the current page, and idling lets the fragment transaction run.
        launch.finishPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.isHidden());
        // The splash page loads its splash ad when shown; with no ad it may already have moved on.

        ((PageFragment) splash).finishPage();
        // After the splash page is finished, the result page is the one left showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isHidden());
        assertFalse(resultPage.isHidden());
        View root = resultPage.requireView();
        // The "<b>cleaned</b>" text passed at creation shows as plain "cleaned", so the markup is
        // parsed rather than shown raw.
        assertEquals("cleaned", ((TextView) root.findViewById(R.id.hscResultInfo)).getText().toString());
        // The stand-in ad answers with an error: the page's content shows without an ad.
        assertEquals(View.VISIBLE, root.findViewById(R.id.hscRootView).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.hscAdContainer).getVisibility());
        // The countdown runs before Close appears.
        assertEquals(View.VISIBLE, root.findViewById(R.id.hscCloseText).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.hscClose).getVisibility());

        // performClick works while the view is GONE, so Close can be triggered before the
        // countdown ends; it finishes the navigator.
        root.findViewById(R.id.hscClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigator.isFinishing());
    }
}
