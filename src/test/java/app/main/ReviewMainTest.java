package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.abhandroiding.acctsz.R;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import app.cleaner.core.AboutUsActivity;
import app.cleaner.core.AppCipher;
import app.cleaner.core.CleanActivity;
import app.cleaner.core.ExitCleanActivity;
import app.cleaner.core.SplashActivity;

/** Review of the main page's parts: the exit-clean join and the screens' hot-start splash. */
@RunWith(RobolectricTestRunner.class)
public class ReviewMainTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clean on the exit page deletes the junk the junk scan finds and no ordinary file, then the clean animation shows its size. */
    @Test
    public void leavingTheMainPageWithCleanCleansTheJunkAndShowsItsSize() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "exit/x.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[1500]);
        File log = new File(apk.getParentFile(), "b.log");
        Files.write(log.toPath(), new byte[700]);
        File photo = new File(apk.getParentFile(), "photo.jpg");
        Files.write(photo.toPath(), new byte[4000]);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitCleanActivity.class.getName(), exit.getComponent().getClassName());
        ExitCleanActivity prompt = Robolectric.buildActivity(ExitCleanActivity.class, exit).setup().get();
        prompt.mToCleanBtn.performClick();
        shadowOf(home).receiveResult(exit, shadowOf(prompt).getResultCode(), null);

        for (int i = 0; i < 500 && (apk.exists() || log.exists() || shadowOf(home).peekNextStartedActivity() == null); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(apk.exists() || log.exists());
        assertTrue(photo.exists());
        Intent clean = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(2200, clean.getLongExtra(CleanActivity.EXTRA_CLEAN_SIZE, 0));
        assertFalse(home.isFinishing());
    }

    /** A screen of the main page shows the splash again when it comes back after long in the background. */
    @Test
    public void aScreenBackFromLongInTheBackgroundShowsTheSplash() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.tv_home_about).performClick();
        idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<AboutUsActivity> about = Robolectric.buildActivity(AboutUsActivity.class, open).setup();
        Activity page = about.get();
        assertNull(shadowOf(page).getNextStartedActivity());    // just opened: no splash

        about.pause().stop();
        about.restart().start().resume();                        // back at once: no splash
        assertNull(shadowOf(page).getNextStartedActivity());

        about.pause().stop();
        // The time it went to the background (under the hidden key), put 200 s back.
        SPUtils.getInstance().put(AppCipher.decrypt(""), System.currentTimeMillis() - 200_000L);
        about.restart().start().resume();
        Intent splash = shadowOf(page).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void theNewsSplashLayerGoesWhenNoAdComes() throws Exception {
        // No ad server is set, so the splash load ends with an error: the layer over the page goes with it.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.view.ViewGroup content = home.findViewById(android.R.id.content);
        int children = content.getChildCount();
        SplashAdLauncher.show(home, "");
        assertEquals(children + 1, content.getChildCount());
        // The failed config request answers from an HTTP worker thread.
        for (int i = 0; i < 100 && content.getChildCount() > children; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(children, content.getChildCount());
    }
}
