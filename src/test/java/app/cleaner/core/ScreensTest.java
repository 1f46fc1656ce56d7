/*
 * Robolectric tests for four screens: the result fragment hosted in a bare FragmentActivity,
 * CleanActivity's count-up and result, AnimationActivity's animation view, and ExitCleanActivity
 * reached by backing out of HomeActivity. Time is driven by hand on the main looper. idle advances
 * its clock, click waits out the click debounce before clicking, await mixes real sleeps with
 * idling for worker threads, and nextTaskDelay reads how long until the next posted task.
 * Result-page clicks are checked through the text logged under the Analytics tag, and screen exits
 * through isFinishing and result codes.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.abhandroiding.acctsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The cleaner's result page, the clean animation screen, the animation page and the exit-clean screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Advances the main looper's clock by ms and runs every task due by then, animation frames
     * included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A debounced click: lets the last click's interval pass first. */
    private static void click(View view) {
        // 600 ms of looper time passes first, so a debounce left by the previous click does not
        // swallow this one; the closing idle runs the work the click posted.
        idle(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets worker threads answer) until the condition holds. */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 10 ms real sleep plus 50 ms looper time, so at most about 2 s real
        // and 10 s simulated. The final check hands the outcome to the caller to assert on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(50);
        }
        return condition.getAsBoolean();
    }

    private static boolean logged(String text) {
        // Matches a substring of any entry logged under the Analytics tag, so extra text around
        // the event is ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The container gets a generated id because the transaction needs a view id to attach to.
     * commitNow makes the fragment's view exist by the time this returns.
     */
    private static FragmentActivity hostResult(ResultFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction()
                .add(container.getId(), fragment, ResultFragment.TAG).commitNow();
        return activity;
    }

    /**
     * With these arguments, the first test expects the clean and boost cards shown and the scan
     * and list cards hidden. 30 and 2.5 are set so their text can be found in the card
     * descriptions, and 13 is the type code the click events carry.
     */
    private static ResultFragment newResult() {
        ResultFragment fragment = ResultFragment.newInstance(R.string.result_card_clean, R.drawable.ic_result_done,
                true, false, false, true);
        fragment.setActivityTypeCode(13);
        fragment.setRAMRandomNum(30);
        fragment.setmRubbishRandomNum(2.5f);
        return fragment;
    }

    @Test
    public void resultPageShowsTheCleanedSizeAndItsClicksReachTheirHandlers() {
        ResultFragment fragment = newResult();
        // Set once before hosting and again after, to check both the first bind and a live update
        // of the same TextView.
        fragment.setResultText("Cleaned 12 MB");
        FragmentActivity activity = hostResult(fragment);
        View root = fragment.requireView();

        assertEquals("Cleaned 12 MB", ((TextView) root.findViewById(R.id.tv_result_text)).getText().toString());
        fragment.setResultText("Cleaned 20 MB");
        assertEquals("Cleaned 20 MB", ((TextView) root.findViewById(R.id.tv_result_text)).getText().toString());
        assertEquals(activity.getString(R.string.result_card_clean),
                ((TextView) root.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.card_result_clean).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.card_result_scan).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.card_result_list).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.card_result_boost).getVisibility());
        assertTrue(((TextView) root.findViewById(R.id.tv_result_boost_desc)).getText().toString().contains("30"));
        assertTrue(((TextView) root.findViewById(R.id.tv_result_clean_desc)).getText().toString().contains("2.5"));

        // the recommended functions' clicks report their events with the page's type code
        click(root.findViewById(R.id.card_result_clean));
        // The clean card's event must carry the type code 13 set in newResult; the other cards
        // only check their own event text.
        assertTrue(logged("106001 {type=13}"));
        click(root.findViewById(R.id.card_result_scan));
        assertTrue(logged("106002"));
        click(root.findViewById(R.id.card_result_list));
        assertTrue(logged("106003"));
        click(root.findViewById(R.id.card_result_boost));
        assertTrue(logged("106004"));

        // the leave prompt: shown once on back; "stay" hides it, "leave" goes back
        View action = root.findViewById(R.id.layout_result_action);
        // The prompt starts hidden, and isCanBack turns true once it has been shown.
        assertTrue(!fragment.isCanBack());
        fragment.showActionLayout();
        assertTrue(fragment.isCanBack());
        assertEquals(View.VISIBLE, action.getVisibility());
        // Stay hides the prompt and keeps the activity, so the prompt must be shown again before
        // leave can be clicked.
        click(root.findViewById(R.id.tv_result_action_stay));
        assertEquals(View.GONE, action.getVisibility());
        assertTrue(!activity.isFinishing());
        fragment.showActionLayout();
        click(root.findViewById(R.id.tv_result_action_leave));
        assertEquals(View.GONE, action.getVisibility());
        assertTrue(activity.isFinishing());

        // header back
        ResultFragment other = newResult();
        // A second host is needed because the first activity is already finishing.
        FragmentActivity second = hostResult(other);
        click(other.requireView().findViewById(R.id.iv_result_back));
        assertTrue(second.isFinishing());
    }

    @Test
    public void cleanScreenCountsUpThenShowsTheResultAndItsCloseButton() throws Exception {
        // 5 × 1024 × 1024 = 5242880 bytes. The expected text formats the same value with
        // Formatter.formatFileSize, so it holds whatever units that produces.
        long size = 5L * 1024 * 1024;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanActivity.class)
                .putExtra(CleanActivity.EXTRA_CLEAN_SIZE, size);
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
        View result = activity.findViewById(R.id.layout_clean_result);
        TextView num = activity.findViewById(R.id.tv_clean_num);

        assertTrue(await(() -> num.getText().length() > 0));          // animation started: number counts
        // The close image stays hidden while the number counts.
        assertEquals(View.GONE, activity.mCloseImage.getVisibility());
        assertTrue(await(() -> result.getVisibility() == View.VISIBLE)); // animation ended + 1 s
        assertEquals(View.GONE, activity.findViewById(R.id.layout_clean_anim).getVisibility());
        String sizeText = Formatter.formatFileSize(activity, size);
        assertEquals(activity.getString(R.string.clean_result_text, sizeText),
                ((TextView) activity.findViewById(R.id.tv_clean_result)).getText().toString());
        // Still hidden the moment the result appears; after 1.1 s more of looper time it is
        // visible.
        assertEquals(View.GONE, activity.mCloseImage.getVisibility());
        idle(1100);
        assertEquals(View.VISIBLE, activity.mCloseImage.getVisibility());
        activity.mCloseImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void animationPageBindsAndPlaysItsAnimation() throws Exception {
        AnimationActivity activity = Robolectric.buildActivity(AnimationActivity.class).setup().get();
        assertNotNull(activity.mAnimationView);
        assertSame(activity.findViewById(R.id.lav_only_anim), activity.mAnimationView);
        // The composition arrives asynchronously, so await keeps idling until it is set.
        assertTrue(await(() -> activity.mAnimationView.getComposition() != null));
        assertTrue(activity.mAnimationView.getFrame() > 0);   // it played (Robolectric drains animations on idle)
    }

    /**
     * Robolectric runs a running animation to its end on each idle of the main looper, so the countdown
     * is seen before the first idle and after it; the image's swings are seen as the next swing being due.
     */
    @Test
    public void exitScreenSwingsItsImageCountsDownAndFinishes() {
        // Reached by leaving the main page.
        app.main.HomeActivity home = Robolectric.buildActivity(app.main.HomeActivity.class).setup().get();
        // Backing out of the home page starts the exit screen; that intent is reused below so the
        // exit activity gets the same extras.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitCleanActivity.class.getName(), exit.getComponent().getClassName());
        // Only create runs here, so the countdown's first value can be read before any later
        // lifecycle step or idle lets the animation run.
        ActivityController<ExitCleanActivity> controller = Robolectric.buildActivity(ExitCleanActivity.class, exit).create();
        ExitCleanActivity activity = controller.get();
        assertEquals("3", activity.tvCountdown.getText().toString());
        assertEquals(View.GONE, activity.ivClose.getVisibility());
        // Completing the lifecycle and idling 100 ms runs the countdown to its end: it reads 0,
        // its layout is hidden and the close image appears.
        controller.start().postCreate(null).resume().visible();
        idle(100);
        assertEquals("0", activity.tvCountdown.getText().toString());
        assertEquals(View.GONE, activity.rlCountdownLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.ivClose.getVisibility());
        // A positive delay means a task is pending on the main looper. Idling exactly that long
        // runs it, and another is then pending, so the swing keeps rescheduling itself.
        assertTrue(nextTaskDelay() > 0);                      // the next swing of the image is due
        idle(nextTaskDelay());
        assertTrue(nextTaskDelay() > 0);                      // ... and after it the one after

        // Close hides only the ad layout; the exit view is what finishes the screen with
        // RESULT_CANCELED.
        activity.ivClose.performClick();
        assertEquals(View.GONE, activity.layoutAd.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.mExitView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Robolectric does not route results between separately built activities, so the cancel is
        // handed to home directly, and home then finishes.
        shadowOf(home).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());                       // closing the exit screen leaves the app
        idle(100);
        // After finishing, the image is back at rotation 0 and no task is scheduled, so the swing
        // loop has stopped.
        assertEquals(0f, activity.mContenImageView.getRotation(), 0.01f);
        assertEquals(0, nextTaskDelay());                     // no more swings

        // A fresh exit screen checks the other button: cleaning finishes with RESULT_OK.
        ExitCleanActivity second = Robolectric.buildActivity(ExitCleanActivity.class).setup().get();
        second.mToCleanBtn.performClick();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }

    /**
     * Gives the milliseconds until the next scheduled main-looper task. A zero time means nothing
     * is scheduled and yields 0; otherwise the result is at least 1, so a task already due still
     * counts as pending.
     */
    private static long nextTaskDelay() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.isZero() ? 0 : Math.max(next.toMillis() - android.os.SystemClock.uptimeMillis(), 1);
    }
}
