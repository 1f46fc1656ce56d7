package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.os.Looper;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The cleaning jobs: file scan/clean engine. */
@RunWith(RobolectricTestRunner.class)
public class CleaningTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the engine works on io threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    private static File makeFile(String relative, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * The engine's scan of apk files finds them (FileScanner), but storing them stops: the given
     * AppDatabase_Impl creates its tables with hidden (blank) SQL, so opening the database throws
     * SQLiteException and the scan ends in an error instead of a query event. Deleting still
     * removes the file from disk before the database step throws the same way.
     */
    @Test
    public void engineFindsApkFilesButStoringStopsAtTheHiddenCreateTableSql() throws Exception {
        File apk = makeFile("Download/old/game.apk", 300);
        File other = makeFile("Download/old/notes.txt", 10);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            List<FileInfo> found = new ArrayList<>();
            FileScanner.getRubbishData(Environment.getExternalStorageDirectory(), found,
                    FileTypes.TYPE_APK_FILE, 1L, true, 0, 0L);
            assertEquals(1, found.size());
            assertEquals(apk.getAbsolutePath(), found.get(0).getPath());
            assertEquals(300, found.get(0).getSize());

            CleanFileManager manager = CleanFileManager.getInstance();
            List<CleanEvent> queries = new ArrayList<>();
            Disposable query = manager.IoToUiObservableQuery(FileTypes.TYPE_APK_FILE).subscribe(queries::add);
            await(() -> !errors.isEmpty());
            query.dispose();
            assertTrue(queries.isEmpty());
            assertEquals(1, errors.size());
            assertTrue(rootCause(errors.get(0)) instanceof SQLiteException);

            List<Throwable> deleteErrors = new ArrayList<>();
            RxJavaPlugins.setErrorHandler(deleteErrors::add);
            manager.deleteFiles(new ArrayList<>(found), FileTypes.TYPE_APK_FILE);
            await(() -> !deleteErrors.isEmpty());
            assertFalse(apk.exists());
            assertTrue(other.exists());
            assertTrue(rootCause(deleteErrors.get(0)) instanceof SQLiteException);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }
}
