/*
 * Exercises the floating memory window, the notification toolbar and its settings screen,
 * CleanActionReceiver, the push notification helper and the photo gesture detector. Before each
 * test, resetSingletons clears the static instances by reflection and sets the memory figures.
 * Those figures, 400 free of 1000, are what the big floating window reports as 60 % used. Several
 * tests show that a service looked up by an empty name comes back null, and they check how far
 * each feature gets before that stops it. The gesture test feeds MotionEvents straight into the
 * detector and records the listener calls.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.abhandroiding.acctsz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.main.ActionNames;
import app.main.HomeActivity;

/** Floating window, notification bar (toolbar, settings screen, clean-action receiver, push) and the photo gesture detector. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /**
     * The Robolectric application, whose shadow records started activities, broadcasts and granted
     * state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets a private static field by reflection; set(null, …) is valid only because each named
     * field is static.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Before
    public void resetSingletons() throws Exception {
        // Each singleton below would otherwise keep views, window managers or camera state from
        // the previous test.
        setStatic(NotificationToolbar.class, "notificationToolbar", null);
        setStatic(FloatWindowManager.class, "mInstance", null);
        setStatic(FloatWindowManager.class, "mWindowManager", null);
        // These view and layout-parameter fields are reachable without reflection, so they are
        // cleared directly.
        FloatWindowManager.mSmallFloatWindowView = null;
        FloatWindowManager.mBigFloatWindowView = null;
        FloatWindowManager.mSmallFloatWindowViewParams = null;
        FloatWindowManager.mBigFloatWindowViewParams = null;
        setStatic(CameraStateHolder.class, "instance", null);
        setStatic(MemoryMonitor.class, "instance", null);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Used memory is total minus available: 1000 − 400 = 600, which is 60 %.
        info.totalMem = 1000;
        info.availMem = 400;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Down time is 0 and meta state is 0; only the event time, action and position vary between
     * calls.
     */
    private static MotionEvent event(long time, int action, float x, float y) {
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    @Test
    public void floatWindowShowsMemoryAndItsButtonsAct() throws Exception {
        // Grants the overlay permission, so the absent window depends only on the screen check.
        ShadowSettings.setCanDrawOverlays(true);
        // The hidden service names are blank: getSystemService("") gives no PowerManager, so the
        // screen counts as off and refreshFloatWidow shows no window.
        FloatWindowManager.getInstance(app).refreshFloatWidow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FloatWindowManager.hasFloatWindow());

        // With the window service the blank name should give, the small window is added to the screen.
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Puts the real window service into the manager's static field, so createSmallFloatWindow
        // can attach its view.
        setStatic(FloatWindowManager.class, "mWindowManager", windowManager);
        FloatWindowManager.createSmallFloatWindow(app);
        shadowOf(Looper.getMainLooper()).idle();
        SmallFloatWindowView small = FloatWindowManager.mSmallFloatWindowView;
        assertNotNull(small);
        assertTrue(small.isAttachedToWindow());

        // A tap on the small window opens the big one with the used memory (600 of 1000 = 60%).
        small.dispatchTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5));
        // A down and an up at the same point and time count as a tap rather than a drag.
        small.dispatchTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5));
        shadowOf(Looper.getMainLooper()).idle();
        FloatWindowView big = FloatWindowManager.mBigFloatWindowView;
        // Opening the big window removes the small one.
        assertNull(FloatWindowManager.mSmallFloatWindowView);
        assertNotNull(big);
        assertTrue(big.isAttachedToWindow());
        RoundProgressBar memory = big.findViewById(R.id.rpb_memory);
        // The progress is the used share from resetSingletons: 600 of 1000 gives 60.
        assertEquals(60, memory.getProgress());

        // Flashlight: the torch of the camera with a flash turns on.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only a camera whose characteristics report an available flash can turn on its torch.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera id "0" is the one whose torch mode is checked after the click.
        shadowOf(cameraManager).addCamera("0", characteristics);
        big.findViewById(R.id.btn_float_flash_light).performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // The camera state holder records the torch as on, in addition to the camera service doing
        // so.
        assertTrue(CameraStateHolder.getInstance(app).getNotificationReceiver().isCameraOn());

        // Clean: the big window closes and the main page opens. The small window does not come
        // back: the status text's time keys are all blank, so the "last change" time written when
        // the first small window opened reads as the "last update" time, which hides it for an hour.
        big.findViewById(R.id.btn_float_clear).performClick();
        // The close runs later on the main looper, so the clock is moved forward 400 ms before the
        // windows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(FloatWindowManager.mBigFloatWindowView);
        assertNull(FloatWindowManager.mSmallFloatWindowView);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The activity is started from the application context, outside any task, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void notificationToolbarBuildsItsViewUntilTheBlankServiceName() {
        NotificationToolbar toolbar = NotificationToolbar.getInstance(app);
        // getSystemService("") gives no NotificationManager: creating the channel fails (caught),
        // so no notification is built and nothing is posted.
        assertNull(toolbar.buildNotification());
        // Nothing reaches the notification manager, so no notification exists.
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());
        // The update still lays out the bar in the chosen style (0: transparent) before it stops.
        toolbar.updateNotification(true, 0);
        assertNotNull(toolbar.getContentView());
        // Style 0 maps to layout aal_tadhw.
        assertEquals(R.layout.aal_tadhw, toolbar.getContentView().getLayoutId());
    }

    @Test
    public void notificationSettingsStoreStyleAndSwitch() {
        ActivityController<NotificationSettingsActivity> controller =
                Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
        NotificationSettingsActivity activity = controller.get();
        // The bar starts switched on, and the transparent style shows the aadb_iaczh drawable as
        // the chosen one.
        assertTrue(activity.mSwitchNotification.isChecked());
        assertEquals(R.drawable.aadb_iaczh, shadowOf(activity.mRadioTransparent.getDrawable()).getCreatedFromResId());

        activity.mBlackLayout.performClick();
        assertEquals(R.drawable.aadb_iaczh, shadowOf(activity.mRadioBlack.getDrawable()).getCreatedFromResId());
        // Picking black moves aadb_iaczh to the black radio and gives the transparent radio
        // aadb_iaczf.
        assertEquals(R.drawable.aadb_iaczf, shadowOf(activity.mRadioTransparent.getDrawable()).getCreatedFromResId());
        // The style is stored under the hidden (blank) key and the bar is asked to refresh.
        assertEquals(2, PreferenceHelper.getInteger(app, AppCipher.decrypt(""), 0));
        // Collects the action of every broadcast sent so far, so the refresh request can be found
        // among them.
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        assertTrue(actions.contains(ActionNames.ACTION_UPDATE_NOTIFICATION));

        // Switching the bar off greys out the style rows.
        activity.notificationLayout.performClick();
        assertFalse(activity.mSwitchNotification.isChecked());
        assertFalse(activity.mBlackLayout.isEnabled());
        // Disabled style rows are drawn at half opacity.
        assertEquals(0.5f, activity.mBlackLayout.getAlpha(), 0.001f);
        // The switch state is stored as false; the default of true passed here would show if
        // nothing had been written.
        assertFalse(PreferenceHelper.getBoolean(app, AppCipher.decrypt(""), true));

        activity.findViewById(R.id.header_left).performClick();
        // The header's left button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanActionReceiverPostsTheDailyReminderOnce() {
        CleanActionReceiver receiver = new CleanActionReceiver();
        receiver.onReceive(app, new Intent(ActionNames.ACTION_CLEAN_NOTIFY));
        // The reminder is posted under CleanNotifier.NOTIFY_ID, the id looked up here.
        Notification reminder = shadowOf(notificationManager()).getNotification(CleanNotifier.NOTIFY_ID);
        assertNotNull(reminder);
        assertEquals(app.getString(R.string.clean_notify_title),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        notificationManager().cancelAll();
        // Even after the first reminder is cleared, a second delivery of the same action posts
        // nothing.
        receiver.onReceive(app, new Intent(ActionNames.ACTION_CLEAN_NOTIFY));
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());

        // The notification actions reach the toolbar's update, which lays out the bar.
        receiver.onReceive(app, new Intent(ActionNames.ACTION_REFRESH_NOTIFICATION));
        // The refresh action lays out the toolbar's content view even though no notification gets
        // posted.
        assertNotNull(NotificationToolbar.getInstance(app).getContentView());
    }

    @Test
    public void pushNotificationIsBuiltButTheBlankServiceNameStopsIt() throws Exception {
        NotificationHelper helper = new NotificationHelper();
        PushMessage message = new PushMessage("title", "desc", "ticker");
        Intent open = MainPageHelper.getMainPageIntent(app);
        // getNotification is private, so it is called by reflection with its exact parameter types
        // to check the notification before it is posted.
        Method build = NotificationHelper.class.getDeclaredMethod("getNotification",
                Context.class, int.class, PushMessage.class, Intent.class);
        build.setAccessible(true);
        Notification notification = (Notification) build.invoke(helper, app, 7, message, open);
        assertEquals("title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("desc", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.contentIntent);
        // FLAG_AUTO_CANCEL makes a tap on the notification dismiss it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSystemService("") gives no NotificationManager, so notifyPush throws before posting.
        assertThrows(NullPointerException.class, () -> helper.notifyPush(app, 7, message, open));
        // The throw happens before anything is posted, so the manager stays empty.
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());
    }

    @Test
    public void gestureDetectorReportsDragAndFling() {
        final List<String> calls = new ArrayList<>();
        TouchGestureDetector detector = GestureDetectorFactory.newInstance(app, new GestureListener() {
            @Override
            public void onDrag(float dx, float dy) {
                calls.add("drag " + (int) dx);
            }

            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                calls.add("fling");
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                calls.add("scale");
            }
        });
        // The factory returns the ModernGestureDetector implementation for the SDK level the test
        // runs on.
        assertTrue(detector instanceof ModernGestureDetector);
        assertFalse(detector.isScaling());
        // A straight horizontal swipe: down at x 100 at 0 ms, move to x 200 at 10 ms, up at x 300
        // at 20 ms.
        detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100, 100));
        detector.onTouchEvent(event(10, MotionEvent.ACTION_MOVE, 200, 100));
        detector.onTouchEvent(event(20, MotionEvent.ACTION_UP, 300, 100));
        // The first callback is the drag for the move, whose dx is 200 − 100 = 100.
        assertEquals("drag 100", calls.get(0));
        // The release after a fast swipe also produces a fling, though its place among the calls
        // is not fixed.
        assertTrue(calls.contains("fling"));
    }
}
