package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.core.AppsTest.await;
import static app.cleaner.core.AppsTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.abhandroiding.acctsz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Media area, part 2: the same-image cleaner, the red-packet page with its password gate, the web-image presenter. */
@RunWith(RobolectricTestRunner.class)
public class Media2Test {

    @After
    public void clearScan() {
        RepeatFileManager.getInstance().setListData(null);
    }

    private static FileInfo3 picture(File file) {
        FileInfo3 info = new FileInfo3();
        info.mPath = file.getPath();
        info.fileSize = file.length();
        return info;
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /** Same images: the copies of a similar-picture group are listed, selected and deleted; the first stays. */
    @Test
    public void sameImageScreenDeletesTheSelectedCopies() throws Exception {
        File kept = file("a.jpg");
        File copy = file("a_copy.jpg");
        FileInfo3 group = new FileInfo3();
        group.childData = new ArrayList<>();
        group.childData.add(picture(kept));
        group.childData.add(picture(copy));
        List<FileInfo3> groups = new ArrayList<>();
        groups.add(group);
        RepeatFileManager.getInstance().setListData(groups);

        SameImgFragment activity = Robolectric.buildActivity(SameImgFragment.class).setup().get();
        idle(100);
        assertEquals(1, activity.rvSameImg.getAdapter().getItemCount());
        assertEquals(copy.getPath(), activity.getSimilarList().get(0).path);
        assertEquals(View.VISIBLE, activity.mButtonBottom.getVisibility());

        activity.mAutoSelect.performClick();
        assertTrue(activity.getSimilarList().get(0).selected);
        activity.mCleanButton.performClick();

        assertTrue(await(() -> activity.mNoDataView.getVisibility() == View.VISIBLE));
        assertFalse(copy.exists());
        assertTrue(kept.exists());
        assertEquals(View.GONE, activity.mButtonBottom.getVisibility());
    }

    /** Red packets: the page opens behind the password gate; confirming removes the gate and loads the page. */
    @Test
    public void redPacketPageOpensBehindItsPasswordGate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketWebActivity.class);
        intent.putExtra("", "https://example.invalid/red-packet");
        RedPacketWebActivity activity = Robolectric.buildActivity(RedPacketWebActivity.class, intent).setup().get();
        idle(100);
        EditText password = activity.findViewById(R.id.et_password);
        assertNotNull(password);
        assertNotNull(activity.findViewById(R.id.btn_confirm));

        activity.onConfirm();
        idle(100);
        assertNull(activity.findViewById(R.id.et_password));
        assertEquals("https://example.invalid/red-packet", shadowOf(activity.webview).getLastLoadedUrl());
    }

    /**
     * The red-packet store: RedPacketDao_Impl's SQL is hidden (blank), so the presenter's load ends in
     * SQLite's error and the page keeps an empty list; a list that does arrive reaches the page.
     */
    @Test
    public void redPacketPresenterHandsTheStoredListToThePage() throws Exception {
        RedPacketWebActivity activity = Robolectric.buildActivity(RedPacketWebActivity.class).setup().get();
        assertTrue(await(() -> ShadowLog.getLogsForTag("RedPacketPresenter").stream()
                .anyMatch(log -> log.throwable instanceof android.database.sqlite.SQLiteException)));
        assertTrue(activity.mRedPackets.isEmpty());

        List<RedPacket> stored = new ArrayList<>();
        stored.add(new RedPacket());
        new ListConsumer(activity.mPresenter).accept(stored);
        assertEquals(stored, activity.mRedPackets);
        new RedPacketRunnable(activity.mPresenter).run();
        assertTrue(activity.mRedPackets.isEmpty());
    }

    /**
     * Web image: a long press on an image of the page asks to save it; confirming runs the decode job on
     * io. The data URL's separator is hidden (blank), so the decode fails and the error toast shows.
     */
    @Test
    public void webImageLongPressAsksAndConfirmRunsTheSaveJob() throws Exception {
        WebImageSaveActivity activity = Robolectric.buildActivity(WebImageSaveActivity.class).setup().get();
        WebView webView = activity.mWebview;
        ShadowWebView shadow = shadowOf(webView);
        // The screen's own long press, before the presenter takes it over: the failed decode shows the
        // error toast and goes no further.
        List<Throwable> uncaught = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                    "data:image/png;base64,iVBORw0KGgo="));
            assertTrue(shadow.getOnLongClickListener().onLongClick(webView));
            ShadowToast.reset();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
            assertTrue(await(() -> ShadowToast.getLatestToast() != null));
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
        new Presenter(activity, webView);
        // WebView's own performLongClick goes to its (absent) provider: deliver the long press to the page's listener
        View.OnLongClickListener longPress = shadow.getOnLongClickListener();
        assertTrue(longPress instanceof PictureLongClickListener);

        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertFalse(longPress.onLongClick(webView));

        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                "data:image/png;base64,iVBORw0KGgo="));
        assertTrue(longPress.onLongClick(webView));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ShadowToast.reset();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertTrue(ShadowLog.getLogsForTag("Presenter").stream()
                .anyMatch(log -> log.throwable instanceof IllegalArgumentException));
    }
}
