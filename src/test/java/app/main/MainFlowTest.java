/*
 * Robolectric flow tests that start at the home screen. Each finds a function row by its shown
 * label, taps it, then builds the started activity from the captured intent and checks the
 * outcome. The flows cover the consent screen, the uninstall screen with no apps and with two
 * installed apps, and a check that texts are not clipped on a large-screen configuration. openRow
 * is the shared path; it lays the list out first so every row has a view holder.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.cleaner.core.AppUninstallActivity;
import app.cleaner.core.EmptyListActivity;
import app.cleaner.core.SplashActivity;

/** The consent and empty-list screens as the main page reaches them, and texts that must show whole. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    /**
     * Runs every task already posted to the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main page's function row with the given name and returns the intent it started. */
    private static Intent openRow(HomeActivity home, int nameId) {
        RecyclerView list = home.findViewById(com.abhandroiding.acctsz.R.id.rv_home_fun);
        // measure(0, 0) passes UNSPECIFIED for both sides. A layout 8000 px tall then gives every
        // row a view holder, whereas rows outside the laid-out area would have none and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        // Rows are matched by their resolved label text, so the lookup follows whatever string the
        // row displays.
        String name = home.getString(nameId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(com.abhandroiding.acctsz.R.id.tv_core_menu);
            // The first row whose label matches is tapped and ends the search.
            if (name.equals(title.getText().toString())) {
                row.findViewById(com.abhandroiding.acctsz.R.id.ll_container).performClick();
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // A missing label fails the test at once instead of returning a null intent.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void consentGivenOnItsScreenIsStored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Intent consent = openRow(home, com.abhandroiding.acctsz.R.string.home_fun_consent);
        // The captured intent is passed on, so the screen receives whatever extras the row set.
        ConsentActivity screen = Robolectric.buildActivity(ConsentActivity.class, consent).setup().get();
        screen.findViewById(R.id.main_consent_agree).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Boolean.TRUE, AppInstance.getInstance().getConsentStore().getGdprConsent());
    }

    /** With no app to uninstall, the uninstall screen gives way to the empty list page under its title. */
    @Test
    public void uninstallWithNoAppsShowsTheEmptyListPage() {
        // This test installs no packages, so the uninstall screen finds nothing to list.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Intent started = openRow(home, com.abhandroiding.acctsz.R.string.home_fun_uninstall);
        AppUninstallActivity screen = Robolectric.buildActivity(AppUninstallActivity.class, started).setup().get();
        idle();
        // With an empty list the screen finishes itself and starts EmptyListActivity in its place.
        assertTrue(screen.isFinishing());
        Intent empty = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmptyListActivity.class.getName(), empty.getComponent().getClassName());
        EmptyListActivity page = Robolectric.buildActivity(EmptyListActivity.class, empty).setup().get();
        // The empty page's header shows the uninstall_apps title, which the empty intent carries
        // over.
        assertEquals(home.getString(com.abhandroiding.acctsz.R.string.uninstall_apps),
                ((TextView) page.findViewById(com.abhandroiding.acctsz.R.id.header_title)).getText().toString());
        // The header's left button finishes the empty page.
        page.findViewById(com.abhandroiding.acctsz.R.id.header_left).performClick();
        assertTrue(page.isFinishing());
    }

    /** A tap on an uninstall row offers that row's app each time, also after a cancelled uninstall. */
    @Test
    public void uninstallTapOffersTheTappedAppEachTime() throws Exception {
        // Two packages are installed, each with a plain label and a real APK path, so the
        // uninstall list has exactly these two named rows.
        for (String name : new String[] {"Notes", "Player"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            info.applicationInfo.enabled = true;
            // A temp file gives sourceDir a path that exists; deleteOnExit removes it after the
            // run.
            java.io.File apk = java.io.File.createTempFile(name, ".apk");
            apk.deleteOnExit();
            info.applicationInfo.sourceDir = apk.getPath();
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Intent started = openRow(home, com.abhandroiding.acctsz.R.string.home_fun_uninstall);
        AppUninstallActivity screen = Robolectric.buildActivity(AppUninstallActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(com.abhandroiding.acctsz.R.id.recyclerView);
        // The list is filled after background work, so this waits up to 500 × 10 ms (about 5 s)
        // for the adapter to be set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (String name : new String[] {"Notes", "Player"}) {
            // Every visible child whose name matches is tapped.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(com.abhandroiding.acctsz.R.id.tv_app_name)).getText().toString())) {
                    row.findViewById(com.abhandroiding.acctsz.R.id.rl_container).performClick();
                }
            }
            // The system's dialog is cancelled: nothing comes back and the app stays.
            Intent uninstall = shadowOf(screen).getNextStartedActivity();
            // Each tap starts ACTION_DELETE with a package: URI. The second pass checks that after
            // the first, unanswered request the new tap still names its own app.
            assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
            assertEquals("package:com.example." + name.toLowerCase(), uninstall.getDataString());
            // Lets the screen settle before the next app's tap.
            idle();
        }
    }

    /** On a large phone the privacy text and the tab labels are laid out whole, not cut at their bottom. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void privacyTextAndTabLabelsShowWhole() {
        // The splash screen shows its protocol dialog; the second child of layout_protocol is the
        // description text checked below.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView desc = (TextView) ((android.view.ViewGroup) dialog.findViewById(
                com.abhandroiding.acctsz.R.id.layout_protocol)).getChildAt(1);
        // A text layout no taller than its view means no line is cut off at the bottom.
        assertTrue(desc.getLayout().getHeight() <= desc.getHeight());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        View tab = home.findViewById(com.abhandroiding.acctsz.R.id.tab_menu0);
        TextView label = home.findViewById(com.abhandroiding.acctsz.R.id.item0);
        // The label is measured at most as wide as its tab with unlimited height, so the measured
        // height is its full natural height.
        label.measure(View.MeasureSpec.makeMeasureSpec(tab.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(label.getMeasuredHeight() <= tab.getHeight());
        // Finishes the splash activity once its dialog has been checked.
        splash.finish();
    }
}
