/*
 * Robolectric tests for three UI parts, all driven on the main looper: the bottom tab bar with its
 * badges and drag-to-dismiss bubble, the Rx wrapper that plays an ObjectAnimator as a flowable and
 * follows a stream of START and CANCEL actions, and the update check. The update check reads a
 * server URL from preferences, compares the served version code, and downloads the apk. Work that
 * finishes on background threads is awaited with await, which idles the main looper between checks
 * so that results posted back are delivered. The update test serves its JSON and apk from a JDK
 * HttpServer on a loopback port and stops it in a finally block.
 */
package app.cleaner.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.abhandroiding.acctsz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

/** The bottom tab bar, the Rx view-animation helper and the app-update check (against a local server). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Used for string lookups, the display density, the package manager shadow and the cache
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s in all), and idles the main looper after each
     * sleep so callbacks posted from other threads run. It returns the last check rather than
     * throwing, so a timeout shows up as a failed assertTrue.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /**
     * Returns the first direct child that is a BadgeView, or null when the tab has none. The cast
     * assumes every tab is a ViewGroup; any other view type throws ClassCastException.
     */
    private static BadgeView badgeOf(View tab) {
        ViewGroup group = (ViewGroup) tab;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof BadgeView) {
                return (BadgeView) group.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Builds a single-pointer event with down time and event time both set to now and dispatches
     * it synchronously. The event is recycled right after dispatch, so a view must not keep it
     * past the call.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tabBarShowsTabsAndBadgesAndReportsSelection() {
        // The bar is built on a set-up activity and made its content view, so it is attached
        // before clicks and layout are tried.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomTabBar bar = new BottomTabBar(activity);
        activity.setContentView(bar);
        int icon = android.R.drawable.star_off;
        // Each init call takes one value per position, five in all. The 0 given for the fifth
        // position goes with tab_menu4 being GONE below, while tab_menu3, which got real values,
        // stays visible.
        bar.initIconId(icon, icon, icon, icon, 0)
                .initSelectedIconId(android.R.drawable.star_on, android.R.drawable.star_on,
                        android.R.drawable.star_on, android.R.drawable.star_on, 0)
                .initItemTextColorId(android.R.color.black)
                .initItemTextSelectedColorId(android.R.color.white)
                .initItemName(android.R.string.ok, android.R.string.cancel, android.R.string.yes, android.R.string.no, 0);
        List<Integer> clicks = new ArrayList<>();
        bar.setOnItemClickListener(clicks::add);

        assertEquals(View.VISIBLE, bar.findViewById(R.id.tab_menu3).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.tab_menu4).getVisibility());
        // item1 shows the second name passed, so names are matched to tabs by position.
        assertEquals(app.getString(android.R.string.cancel), ((TextView) bar.findViewById(R.id.item1)).getText().toString());

        // Selecting position 1 gives that tab the selected text colour and a top compound
        // drawable, while tab 0 keeps the normal colour. Index 1 of getCompoundDrawables is the
        // top drawable.
        bar.selectedItem(1);
        assertEquals(Color.WHITE, ((TextView) bar.findViewById(R.id.item1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) bar.findViewById(R.id.item0)).getCurrentTextColor());
        assertNotNull(((TextView) bar.findViewById(R.id.item1)).getCompoundDrawables()[1]);

        // A tab click passes its position to the listener; clicks records each call in order.
        bar.findViewById(R.id.tab_menu2).performClick();
        assertEquals(List.of(2), clicks);

        View tab0 = bar.findViewById(R.id.tab_menu0);
        BadgeView badge = badgeOf(tab0);
        assertNotNull(badge);
        // The hidden fifth tab carries no badge view at all.
        assertNull(badgeOf(bar.findViewById(R.id.tab_menu4)));
        // Counts are capped in the text: 5 shows as "5", while 150 shows as "99+". refreshText
        // then replaces the count with free text.
        bar.refreshCount(0, 5);
        assertEquals("5", badge.getBadgeText());
        bar.refreshCount(0, 150);
        assertEquals("99+", badge.getBadgeText());
        bar.refreshText(0, "new");
        assertEquals("new", badge.getBadgeText());
        // A badge click counts as a click on its tab, so 0 is appended after the earlier 2.
        badge.performClick();
        assertEquals(List.of(2, 0), clicks);

        // Dragging the selected tab's badge far away and letting go dismisses it.
        List<String> drag = new ArrayList<>();
        bar.setOnBubbleStateListener(new BottomTabBar.OnBubbleStateListener() {
            @Override
            public void onDrag(int position) {
                drag.add("drag" + position);
            }

            @Override
            public void onMove(int position) {
                drag.add("move" + position);
            }

            @Override
            public void onRestore(int position) {
                drag.add("restore" + position);
            }

            @Override
            public void onDismiss(int position) {
                drag.add("dismiss" + position);
            }
        });
        // Touch coordinates only mean something once the badge has a real size. Tab 0 is selected
        // and the bar is measured and laid out at exactly 1000 x 300 px before any touch is sent.
        bar.selectedItem(0);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 300);
        // The down point sits a fixed dp distance from the badge's right edge, scaled by density.
        // For example, with density 1 and a 100 px wide badge, x = 100 - 22 - 2 = 76.
        float x = badge.getWidth() - 22 * app.getResources().getDisplayMetrics().density - 2;
        // The down and the small move each report drag0, and the long move to (0, 250) reports
        // move0. Releasing there, far from where it began, reports dismiss0 and not restore0.
        touch(badge, MotionEvent.ACTION_DOWN, x, 1);
        touch(badge, MotionEvent.ACTION_MOVE, x, 3);
        touch(badge, MotionEvent.ACTION_MOVE, 0, 250);
        touch(badge, MotionEvent.ACTION_UP, 0, 250);
        assertEquals(List.of("drag0", "drag0", "move0", "dismiss0"), drag);
        // Dismissal leaves the badge text null, not an empty string.
        assertNull(badge.getBadgeText());
    }

    @Test
    public void rxAnimationPlaysAsAJobAndFollowsActions() {
        View view = new View(app);
        RxUtils.RxAnimRequest request = new RxUtils.RxAnimRequest(view,
                ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f).setDuration(100));
        // test() subscribes at once, but the animator only advances as the main looper clock
        // moves, so nothing has been emitted yet.
        TestSubscriber<View> played = request.play().test();
        played.assertNoValues();
        // 300 ms covers the 100 ms duration. The request then emits its view once and completes,
        // and alpha on that view reaches 0 even though the animator was created with a null
        // target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        played.assertValue(view).assertComplete();
        assertEquals(0f, view.getAlpha(), 0.001f);

        // START plays the animation; a CANCEL right behind it stops it before it runs.
        View other = new View(app);
        ObjectAnimator fade = ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f).setDuration(100);
        PublishSubject<RxUtils.RxAnimRequest.AnimActionEnum> actions = PublishSubject.create();
        // bind subscribes the request to the subject. PublishSubject delivers synchronously, so
        // START and CANCEL are both handled before the looper is idled.
        new RxUtils.RxAnimRequest(other, fade).bind(actions);
        actions.onNext(RxUtils.RxAnimRequest.AnimActionEnum.START);
        actions.onNext(RxUtils.RxAnimRequest.AnimActionEnum.CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The cancelled animator never started, and the view keeps its starting alpha of 1.
        assertFalse(fade.isStarted());
        assertEquals(1f, other.getAlpha(), 0.001f);
        // The binding outlives the CANCEL: a later START on the same stream still plays the fade
        // to 0.
        actions.onNext(RxUtils.RxAnimRequest.AnimActionEnum.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, other.getAlpha(), 0.001f);
    }

    @Test
    public void updateCheckAsksTheServerSettingThenDownloadsAndInstalls() throws Exception {
        byte[] apk = "apk-bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port. base is built from the chosen port, so every
        // URL, including the apk link inside the JSON, points back at this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/update", exchange -> {
            // versionCode 999 is above the installed 1, so this answer counts as newer, and its
            // url points to /app.apk on the same server.
            byte[] body = ("{\"versionCode\":999,\"versionName\":\"9.9\",\"url\":\"" + base + "/app.apk\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/same", exchange -> {
            // The equal version code comes with an empty url, which the check never needs because
            // it offers nothing.
            byte[] body = "{\"versionCode\":1,\"versionName\":\"1.0\",\"url\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/app.apk", exchange -> {
            // The apk bytes are served with their exact length; the test only checks that they
            // reach the cache file unchanged.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

            // The installed version (the manifest's 1): the page says so and offers nothing.
            PreferenceHelper.putString(app, UpdateAgent.SERVER_URL_KEY, base + "/same");
            // The check completes off the main thread, so the toast is awaited. With an equal
            // version the toast shows update_no_newer and no dialog is opened.
            new UpdateAgent(activity).check();
            assertTrue(await(() -> ShadowToast.getLatestToast() != null));
            assertEquals(app.getString(R.string.update_no_newer), ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());

            // A newer version: offered in a dialog; "update" downloads the apk and opens the installer.
            ProviderInfo provider = new ProviderInfo();
            // The FileProvider is registered in the shadow package manager under the authority
            // <package>.updateprovider, with update_paths as its path config. This lets a content
            // URI be built for the downloaded file.
            provider.authority = app.getPackageName() + ".updateprovider";
            provider.name = FileProvider.class.getName();
            provider.packageName = app.getPackageName();
            provider.metaData = new Bundle();
            provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.update_paths);
            shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);

            // The same preference now points at /update, so the next check sees version 999.
            PreferenceHelper.putString(app, UpdateAgent.SERVER_URL_KEY, base + "/update");
            new UpdateAgent(activity).check();
            assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The download runs after the button press and the install intent follows it, so the
            // started activity is awaited too.
            assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file must be cache/update/update.apk and must hold exactly the served
            // bytes.
            File file = new File(new File(app.getCacheDir(), "update"), "update.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            // stop(0) closes the server with no delay, also when an assertion above failed.
            server.stop(0);
        }
    }
}
