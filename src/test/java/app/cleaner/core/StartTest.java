package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.main.HomeActivity;

/**
 * The program's start, as the launcher runs it: splash, privacy dialog, main page.
 * Run alone ({@code mvn -B test -Dtest=StartTest}) it prints the activities it passes through.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        main.setClassName(app, launcher.activityInfo.name);
        System.out.println("start: " + type.getName());
        return Robolectric.buildActivity(type, main).setup();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingOpensTheMainPageWithItsFunctionList() throws Exception {
        ActivityController<Activity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        System.out.println("privacy dialog shown, agree");

        click(dialog, R.id.btn_protocol_agree);

        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        System.out.println("then: " + next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void refusingTwiceLeavesWithoutTheMainPage() throws Exception {
        ActivityController<Activity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        click(dialog, R.id.btn_protocol_cancel);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_protocol_cancel_again).isShown());
        click(dialog, R.id.btn_protocol_cancel_again);

        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
