/*
 * Checks the picture compressor, the audio manager, the similar-picture scan and the
 * AppDataManager facade against a MediaStore made inside the test. TestMediaProvider, registered
 * under the "media" authority, answers queries from the static IMAGES or AUDIO lists according to
 * the URI path. It removes rows on delete, so a test can check that deleting a file also drops its
 * row. The picture helper writes identical PNG files and adds a matching row for each, and waitFor
 * polls while both background threads and the main looper move forward. The lists are
 * package-visible because Media3Test fills and clears them too.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Media jobs: compress pictures, similar pictures, audio manager. Pictures and audio are files with MediaStore rows made here. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * A fresh directory for each test's files, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each row is {path, size as a decimal string, title}; the provider maps these onto the DATA,
     * SIZE and TITLE columns.
     */
    static final List<String[]> IMAGES = new ArrayList<>();
    static final List<String[]> AUDIO = new ArrayList<>();

    /** The MediaStore of the test: rows for the files it made. */
    public static class TestMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; it needs no set-up of its own.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has exactly the requested columns, so a query must name its columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The path alone picks the list: one containing "audio" reads AUDIO, and any other,
            // such as an images URI, reads IMAGES.
            List<String[]> rows = uri.getPath().contains("audio") ? AUDIO : IMAGES;
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String col = projection[i];
                    // Selection, arguments and sort order are ignored, so every row is returned. A
                    // requested _id or any other column comes back as 0L for each row.
                    values[i] = col.equals(MediaStore.MediaColumns.DATA) ? row[0]
                            : col.equals(MediaStore.MediaColumns.SIZE) ? Long.valueOf(row[1])
                            : col.equals(MediaStore.MediaColumns.TITLE) ? row[2] : 0L;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only args[0] is used, matched against each row's path, so a delete must pass at
            // least one argument. The return value is the number of rows removed; two rows with
            // that path give 2.
            List<String[]> rows = uri.getPath().contains("audio") ? AUDIO : IMAGES;
            int before = rows.size();
            rows.removeIf(r -> r[0].equals(args[0]));
            return before - rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The lists are static, so rows from a previous test would otherwise reach this one's
        // screens.
        IMAGES.clear();
        AUDIO.clear();
        // Registering under "media" routes MediaStore URIs from the screens to the test provider.
        Robolectric.buildContentProvider(TestMediaProvider.class).create("media");
    }

    private File picture(String name) throws Exception {
        // Each call writes the same 40×40 solid-colour PNG, so any two pictures are byte-for-byte
        // alike and group as the same image.
        File file = folder.newFile(name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The recorded size is the file length after compression, so it matches what the file
        // system reports.
        IMAGES.add(new String[]{file.getPath(), String.valueOf(file.length()), name});
        return file;
    }

    /**
     * Polls up to 200 times; each round sleeps 20 ms of real time for background threads and
     * advances the main looper by 100 ms. That gives at most about 4 s of real time and 20 s of
     * looper time. It never fails by itself; the assertions after each call do.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void compressListsPicturesAndCompressesTheSelection() throws Exception {
        picture("a.png");
        picture("b.png");
        // The loading animation's asset name is a hidden blank (""): give Lottie's cache an empty animation under it.
        com.airbnb.lottie.LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        // The controller is kept so the activity goes through the full create, start and resume
        // steps.
        ActivityController<CompressActivity> controller = Robolectric.buildActivity(CompressActivity.class).setup();
        CompressActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(com.abhandroiding.acctsz.R.id.rv_compress_pictures);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        CheckBox all = activity.findViewById(com.abhandroiding.acctsz.R.id.iv_filter_checkbox);
        // All pictures start selected, so the compress button acts on both without any taps.
        assertTrue(all.isChecked());

        // A phone with free space, else the screen asks to free some first.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100000, 50000, 50000);
        // With the storage figures just registered, the compress tap goes on to the comparison
        // dialog.
        Button compress = activity.findViewById(com.abhandroiding.acctsz.R.id.btn_compress_pictures);
        compress.performClick();
        // The dialog shows only after background work, so it is awaited instead of read at once.
        waitFor(() -> android.app.Dialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        android.app.Dialog compare = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(compare);
        compare.findViewById(com.abhandroiding.acctsz.R.id.btn_compare_compress).performClick();
        View result = activity.findViewById(com.abhandroiding.acctsz.R.id.fl_compress_result);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.getVisibility());
        // One output per selected picture: two pictures give two files in the cache directory.
        assertEquals(2, StorageUtils.cacheDir(activity).listFiles().length);
    }

    @Test
    public void audioManagerListsAndDeletesTheSelection() throws Exception {
        File song = folder.newFile("song.mp3");
        java.nio.file.Files.write(song.toPath(), new byte[2048]);
        AUDIO.add(new String[]{song.getPath(), "2048", "song"});
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.abhandroiding.acctsz.R.id.rv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single row starts selected, so the delete button acts on it without a tap.
        assertTrue(activity.findViewById(com.abhandroiding.acctsz.R.id.iv_select).isSelected());

        activity.findViewById(com.abhandroiding.acctsz.R.id.delete).performClick();
        // The confirmation is a SweetAlertDialog, whose button id comes from that library's R
        // class.
        cn.pedant.SweetAlert.SweetAlertDialog confirm = (cn.pedant.SweetAlert.SweetAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Waits for both the file removal and the list refresh, since either may finish first.
        waitFor(() -> !song.exists() && list.getAdapter().getItemCount() == 0);
        assertFalse(song.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void similarPicturesGroupsTheSameImage() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("");
        picture("c.png");
        picture("d.png");
        SimilarPictureActivity activity = Robolectric.buildActivity(SimilarPictureActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.abhandroiding.acctsz.R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        assertNotNull(list.getAdapter());
        // One pair of identical pictures yields three adapter items.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void appDataFacadeListsAndDeletesPictures() throws Exception {
        // The facade is started by BaseSdkApplication.onCreate.
        File kept = picture("kept.png");
        File chosen = picture("chosen.png");
        List<Object> listed = new ArrayList<>();
        // The same list takes both success and error, so a failure would show up as a
        // ClassCastException at the cast below.
        AppDataManager.getInstance().getPictureListUsingObservable().subscribe(listed::add, listed::add);
        waitFor(() -> !listed.isEmpty());
        assertEquals(2, ((List<?>) listed.get(0)).size());

        List<Object> deleted = new ArrayList<>();
        // The second path names no file; the emitted set holds only the chosen path, so paths that
        // are not there are left out of the result.
        java.util.HashSet<String> choice = new java.util.HashSet<>(java.util.Arrays.asList(chosen.getPath(), chosen.getPath() + ".gone"));
        AppDataManager.getInstance().removePictureListUsingObservable(choice).subscribe(deleted::add, deleted::add);
        waitFor(() -> !deleted.isEmpty());
        assertEquals(java.util.Collections.singleton(chosen.getPath()), deleted.get(0));
        assertFalse(chosen.exists());
        assertTrue(kept.exists());
        // The provider's delete removed the chosen file's row, leaving only the kept picture's
        // row.
        assertEquals(1, IMAGES.size());
    }
}
