package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The junk list screen (JunkCleanActivity): scan, list with sizes, select, delete, empty state. */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static File makeFile(String relative, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** The scanners are process-wide: a fresh one for this test's application and storage. */
    @Before
    public void freshScanner() throws Exception {
        java.lang.reflect.Field instance = BatteryManagerProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The loading animation's asset name is a hidden blank (""): give Lottie's cache an empty animation under it.
        com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        JunkFileAdapter adapter = (JunkFileAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 100000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_junk_name)).getText() + "|"
                    + ((TextView) holder.itemView.findViewById(R.id.tv_junk_size)).getText());
        }
        return rows;
    }

    /**
     * The scan lists the apk and temp files with their sizes, all selected. The ad folders
     * (StringPairTable) are hidden blanks and name no folder, so the kept text file is not listed.
     * Unselecting the temp file and deleting removes the apk from disk and list after the delete
     * confirm; select all and delete empties the list, and the text file stays.
     */
    @Test
    public void listsScannedJunkAndDeletesTheSelection() throws Exception {
        File apk = makeFile("junktest/old.apk", 1000);
        File tmp = makeFile("junktest/a.tmp", 300);
        File keep = makeFile("keep.txt", 10);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mLoadingLayout.getVisibility());
        RecyclerView list = activity.rvContent;
        await(() -> list.getAdapter().getItemCount() == 2 && activity.mLoadingLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.mLoadingLayout.getVisibility());
        List<String> rows = rows(list);
        String tmpRow = "a.tmp|" + FileSizeUtils.formatFileSize(300).toFullString();
        assertTrue(rows.toString(), rows.contains("old.apk|" + FileSizeUtils.formatFileSize(1000).toFullString()));
        assertTrue(rows.contains(tmpRow));
        assertEquals(2, rows.size());
        assertTrue(activity.ivSelect.isSelected());
        assertTrue(activity.tvDelete.isEnabled());

        // Tap the temp file's row: it is no longer selected, nor is "all".
        list.findViewHolderForAdapterPosition(rows.indexOf(tmpRow)).itemView.performClick();
        assertFalse(activity.ivSelect.isSelected());

        activity.tvDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialog_agree).performClick();
        assertEquals(View.VISIBLE, activity.pbJunk.getVisibility());
        await(() -> activity.pbJunk.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 1);
        assertFalse(apk.exists());
        assertTrue(tmp.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.levEmptyView.getVisibility());
        assertFalse(activity.tvDelete.isEnabled());

        // Select all, delete: nothing is left and the empty view shows.
        activity.ivSelect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.ivSelect.isSelected());
        activity.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        await(() -> activity.levEmptyView.getVisibility() == View.VISIBLE);
        assertFalse(tmp.exists());
        assertTrue(keep.exists());
        assertEquals(View.VISIBLE, activity.levEmptyView.getVisibility());
        assertEquals(View.GONE, activity.rvContent.getVisibility());
    }

    /** A listed file gone from disk before the delete: nothing could be deleted, so the screen says so. */
    @Test
    public void fileGoneBeforeDeleteShowsTheFailure() throws Exception {
        File log = makeFile("junktest/b.log", 500);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        await(() -> activity.rvContent.getAdapter().getItemCount() == 1);
        assertTrue(log.delete());
        activity.tvDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        await(() -> activity.levEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.junk_clean_delete_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.pbJunk.getVisibility());
    }

    /** No junk on the storage: after the scan the empty view shows and delete stays off. */
    @Test
    public void noJunkShowsTheEmptyView() throws Exception {
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        await(() -> activity.levEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.levEmptyView.getVisibility());
        assertEquals(0, activity.rvContent.getAdapter().getItemCount());
        assertFalse(activity.tvDelete.isEnabled());
        activity.headerView.findViewById(R.id.header_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
