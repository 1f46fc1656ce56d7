/*
 * Drives the dialog factory (DialogManager), the dialog hosts and the about-us flow under
 * Robolectric, showing each dialog on a freshly created AppCompatActivity and pressing its buttons
 * with performClick followed by a main-looper idle. Listeners append their labels to the shared
 * calls list, so each test checks the order of callbacks and, through isShowing and isFinishing,
 * whether the dialog closed and whether its page was finished. One DialogManager is reused for
 * several dialogs in a test, and the current dialog is read back through getCommonDialog after
 * each show.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.abhandroiding.acctsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The dialog factory's dialogs, the dialog hosts' clicks and the about-us page. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each listener appends a label here, and JUnit builds a new test instance per test method, so
     * the list starts empty in every test; its toString, such as "[agree, cancel]", records the
     * call order.
     */
    private final List<String> calls = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click itself runs synchronously, but work it posts to the main looper, such as a
     * dismissal or an activity start, only runs after the idle, so the assertions that follow see
     * the settled state.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * setup() takes the activity through create, start and resume, so it has a window a dialog can
     * be shown on.
     */
    private Activity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void protocolDialogShowsThePolicyTextAndItsButtonsReachTheirListeners() {
        DialogManager manager = new DialogManager(host());
        manager.getProtocolDialog(v -> calls.add("agree"), v -> calls.add("cancel"));
        manager.showDialog();
        idle();
        CommonDialog dialog = manager.getCommonDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.protocol_desc), dialog.getDetailsView().getText().toString());

        // The agree button must both call its listener and dismiss the dialog, which the next two
        // assertions check.
        click(dialog.findViewById(R.id.dialog_agree));
        assertEquals("[agree]", calls.toString());
        assertFalse(dialog.isShowing());

        // Building the protocol dialog again on the same manager makes a new current dialog, so
        // the cancel click goes through getCommonDialog again; the list shows cancel ran after the
        // earlier agree.
        manager.getProtocolDialog(v -> calls.add("agree"), v -> calls.add("cancel"));
        manager.showDialog();
        idle();
        click(manager.getCommonDialog().findViewById(R.id.dialog_cancel));
        assertEquals("[agree, cancel]", calls.toString());
    }

    @Test
    public void cleanConfirmDialogShowsCountAndDeleteTitleAndReachesItsListeners() {
        DialogManager manager = new DialogManager(host());
        // With the flag true the title is delete_confirm and the details are delete_desc formatted
        // with the count 3; the later call with false and 5 shows clean_confirm_tip formatted with
        // 5 instead.
        manager.getCleanConfirmDialog(true, 3, v -> calls.add("agree"), v -> calls.add("cancel"));
        manager.showDialog();
        idle();
        CommonDialog dialog = manager.getCommonDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.delete_confirm),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(app.getString(R.string.delete_desc, 3), dialog.getDetailsView().getText().toString());

        click(dialog.findViewById(R.id.dialog_cancel));
        assertEquals("[cancel]", calls.toString());
        assertFalse(dialog.isShowing());

        manager.getCleanConfirmDialog(false, 5, v -> calls.add("agree"), v -> calls.add("cancel"));
        manager.showDialog();
        idle();
        assertEquals(app.getString(R.string.clean_confirm_tip, 5),
                manager.getCommonDialog().getDetailsView().getText().toString());
        click(manager.getCommonDialog().findViewById(R.id.dialog_agree));
        assertEquals("[cancel, agree]", calls.toString());
    }

    @Test
    public void exitDialogsButtonsCloseThemAndRunTheirActions() {
        DialogManager manager = new DialogManager(host());
        // The menu callback receives an index, and the exit action reports index 0 as the recorded
        // "menu 0" shows; setFunNextTextId supplies the label the action button displays.
        FunInfo funInfo = new FunInfo(R.drawable.ic_about_us_icon, R.string.about_us, R.string.about_us_share_text,
                index -> calls.add("menu " + index)).setFunNextTextId(R.string.personal_share);
        manager.showExitActionGuideDialog(v -> calls.add("close"), funInfo);
        idle();
        CommonDialog dialog = manager.getCommonDialog();
        TextView action = dialog.findViewById(R.id.exit_clean);
        assertEquals(app.getString(R.string.personal_share), action.getText().toString());
        assertEquals(app.getString(R.string.about_us),
                ((TextView) dialog.findViewById(R.id.tv_exit_clean_title)).getText().toString());
        click(action);
        assertFalse(dialog.isShowing());
        assertEquals("[menu 0]", calls.toString());

        // In the exit-clean dialog the exit_clean button runs the second listener, not the close
        // one, and dismisses the dialog.
        manager.showExitCleanDialog(v -> calls.add("close"), v -> calls.add("exit clean"));
        idle();
        CommonDialog exitClean = manager.getCommonDialog();
        click(exitClean.findViewById(R.id.exit_clean));
        assertFalse(exitClean.isShowing());
        assertEquals("[menu 0, exit clean]", calls.toString());
    }

    @Test
    public void actionDialogConfirmClosesTheDialogAndItsPage() {
        Activity page = host();
        DialogHost host = new DialogHost(page);
        host.show();
        idle();
        // The ActionDialog is read back through ShadowDialog.getLatestDialog, the last dialog
        // Robolectric saw shown.
        ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // action_item only dismisses; the page keeps running.
        click(dialog.findViewById(R.id.action_item));
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        // The second show is checked through the same ActionDialog reference; here action_confirm
        // dismisses it and also finishes the page.
        host.show();
        idle();
        click(dialog.findViewById(R.id.action_confirm));
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void hostScreenCancelKeepsTheScreenAndConfirmLeavesIt() {
        Activity activity = host();
        // The CancelClickListener and ConfirmClickListener are called through click() directly,
        // with no view; cancel only dismisses, while confirm also finishes the activity.
        CommonDialog dialog = new CommonDialog(activity, R.style.aast_eagrb).setLayoutResId(R.layout.aal_tactl);
        HostScreen screen = new HostScreen(activity, dialog);
        dialog.showDialog();
        new CancelClickListener(screen).click();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.showDialog();
        new ConfirmClickListener(screen).click();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutPageOpensPrivacyAndTermsPagesAndShares() {
        // Reached from the main page's "About us".
        app.main.HomeActivity home = Robolectric.buildActivity(app.main.HomeActivity.class).setup().get();
        // HomeActivity's setup posts work to the main looper, which must run before its about view
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.tv_home_about));
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent started by the click just before it.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), open.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, open).setup().get();
        // The version line is about_us_version formatted with "1.0".
        assertEquals(app.getString(R.string.about_us_version, "1.0"), about.aboutUsVersion.getText().toString());

        click(about.findViewById(R.id.personal_privacy_policy));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // The title travels as a string extra whose key comes from AppCipher.decrypt; the privacy
        // and terms pages differ only in the title carried under it.
        assertEquals(app.getString(R.string.personal_privacy_policy), privacy.getStringExtra(AppCipher.decrypt("")));

        click(about.findViewById(R.id.term_of_use));
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(app.getString(R.string.personal_term_of_use), terms.getStringExtra(AppCipher.decrypt("")));

        click(about.findViewById(R.id.personal_share));
        // Sharing wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // PolicyActivity is built from the captured privacy intent, so its header shows the passed
        // title, and header_left finishes the page.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, privacy).setup().get();
        assertEquals(app.getString(R.string.personal_privacy_policy),
                ((TextView) policy.findViewById(R.id.header_title)).getText().toString());
        click(policy.findViewById(R.id.header_left));
        assertTrue(policy.isFinishing());
    }
}
