/*
 * Robolectric tests of SplashAdManager, which builds its pop ads from two stored preference
 * strings and the ads_blocked flag. Per these tests, KEY_POP_EXIT_HOME set to 1 gives a TypeOneAd
 * primary, KEY_POP_EXIT_RETURN set to 2 gives a SecondaryTypeAd secondary, a blank value gives
 * none, and the blocked flag clears both. A counter bound to the ad-over listener shows when a pop
 * ends.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cleaner.core.PreferenceHelper;
import app.main.AppSettings;
import app.main.SecondaryTypeAd;
import app.main.SplashAdManager;
import app.main.TypeOneAd;

/**
 * Exit/return pop ads: SplashAdManager picks its ads from the stored pop config, shows the first
 * when the user comes back to the app, and the second (or nothing) as the fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class Ads3Test {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with ads unblocked; only the blocked-ads test turns the flag on after
        // this.
        PreferenceHelper.putBoolean(app, "ads_blocked", false);
    }

    /**
     * Advances the main looper's clock by ten seconds, which runs delayed posts as well as queued
     * ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void returningToTheAppShowsThePrimaryPopAd() {
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_HOME, "1");
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_RETURN, "");
        ActivityController<ComponentActivity> controller =
                Robolectric.buildActivity(ComponentActivity.class).setup();
        SplashAdManager manager = new SplashAdManager(controller.get());
        idle();
        assertTrue(SplashAdManager.getPrimaryAd(manager) instanceof TypeOneAd);
        assertNull(SplashAdManager.getSecondaryAd(manager));

        AtomicInteger over = new AtomicInteger();
        manager.setOnAdOverListener(over::incrementAndGet);
        // Leaving the app must not end a pop, so the counter stays 0 until the activity comes
        // back.
        controller.pause().stop();
        idle();
        assertEquals(0, over.get());

        // Back in the app: the pop ad shows; with no ad in from the layer the pop ends at once.
        controller.restart().resume();
        idle();
        assertEquals(1, over.get());
        controller.pause().stop().destroy();
    }

    @Test
    public void fallbackShowsTheSecondaryAdOrEndsAtOnce() {
        ActivityController<ComponentActivity> controller =
                Robolectric.buildActivity(ComponentActivity.class).setup();
        AtomicInteger over = new AtomicInteger();

        // No pop config: no ads, the fallback ends at once.
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_HOME, "");
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_RETURN, "");
        SplashAdManager none = new SplashAdManager(controller.get());
        // With no secondary ad, the fallback calls the listener at once, without any looper idle.
        none.showFallbackAd(over::incrementAndGet);
        assertEquals(1, over.get());

        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_RETURN, "2");
        SplashAdManager manager = new SplashAdManager(controller.get());
        idle();
        assertTrue(SplashAdManager.getSecondaryAd(manager) instanceof SecondaryTypeAd);
        manager.showFallbackAd(over::incrementAndGet);
        idle();
        // Here the listener fires only after the idle. The counter is shared with the first case,
        // so it moves from 1 to 2.
        assertEquals(2, over.get());
        controller.pause().stop().destroy();
    }

    @Test
    public void blockedAdsGiveNoPopAds() {
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_HOME, "1");
        PreferenceHelper.putString(app, AppSettings.KEY_POP_EXIT_RETURN, "2");
        PreferenceHelper.putBoolean(app, "ads_blocked", true);
        ActivityController<ComponentActivity> controller =
                Robolectric.buildActivity(ComponentActivity.class).setup();
        SplashAdManager manager = new SplashAdManager(controller.get());
        // No idle is needed: with ads blocked, both slots are null straight after construction,
        // even though both keys are set.
        assertNull(SplashAdManager.getPrimaryAd(manager));
        assertNull(SplashAdManager.getSecondaryAd(manager));
    }
}
