/*
 * Robolectric tests for junk clean, started from the home screen; for WeChat clean; and for the
 * empty-list screen. Files are written under Robolectric's external storage with known sizes, so
 * group totals and deleted bytes can be checked exactly. The scans run on io threads, so await
 * idles the main looper with short real sleeps until a condition holds or 10 s pass. rootCause
 * unwraps errors caught by RxJava's error hook.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The cleaning jobs of the second helper: junk clean, WeChat clean, junk screens, residual files. */
@RunWith(RobolectricTestRunner.class)
public class Cleaning2Test {

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the scans work on io threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of wall time. The closing idle runs tasks posted by the last change;
        // callers assert afterwards, since nothing is returned.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * Creates the parent folders and writes size zero bytes, so a file's length is exactly the
     * size passed.
     */
    private static File makeFile(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static File external(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /**
     * Junk clean from the main page: RubbishActivity scans, lists the six groups with their sizes,
     * cleans the selected ones and shows the result page with the size cleaned. The ad folders
     * (StringPairTable) are hidden (blank), so they name no folder: the ad group is empty and the
     * user's ordinary files are neither listed nor deleted. The ticked files are deleted, and the
     * system-cache cleaner deletes the cache folders of the ticked apps.
     */
    @Test
    public void junkCleanScansListsGroupsCleansAndShowsResult() throws Exception {
        // The APK, .tmp and .log files (1000, 300 and 500 bytes) feed groups 1, 2 and 3; the photo
        // and the notes are ordinary files that must survive the clean.
        File apk = makeFile(external("c2test/old.apk"), 1000);
        File tmp = makeFile(external("c2test/a.tmp"), 300);
        File log = makeFile(external("c2test/b.log"), 500);
        File photo = makeFile(external("DCIM/photo.jpg"), 4000);
        File notes = makeFile(external("Documents/notes.txt"), 120);

        String otherPkg = "com.example.junkapp";
        PackageInfo other = new PackageInfo();
        other.packageName = otherPkg;
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = otherPkg;
        other.applicationInfo.enabled = true;
        // The fake app's sourceDir points at the scanned APK.
        other.applicationInfo.sourceDir = apk.getAbsolutePath();
        other.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        String ownCache = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath();
        // The other app's external cache path is built by putting its package name in place of
        // this app's within this app's own cache path. The 50-byte file placed there is what the
        // system-cache cleaner should find and delete.
        File otherCache = new File(ownCache.replace(RuntimeEnvironment.getApplication().getPackageName(), otherPkg));
        File cacheFile = makeFile(new File(otherCache, "x.bin"), 50);

        app.main.HomeActivity home = Robolectric.buildActivity(app.main.HomeActivity.class).setup().get();
        idle();
        RecyclerView functions = home.findViewById(R.id.rv_home_fun);
        // Measure with unspecified specs, then lay out 4000 px tall, so the first home function
        // row gets a view holder.
        functions.measure(0, 0);
        functions.layout(0, 0, 1080, 4000);
        // The first home function starts RubbishActivity; that started intent is used to build the
        // activity.
        functions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_container).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<RubbishActivity> controller = Robolectric.buildActivity(RubbishActivity.class, intent).setup();
        RubbishActivity activity = controller.get();
        RubbishFragment fragment = (RubbishFragment) activity.getSupportFragmentManager().findFragmentByTag(RubbishFragment.TAG);
        assertNotNull(fragment);
        Button clean = activity.findViewById(R.id.btn_rubbish_clean);
        // The clean button turns on only when the scan ends, so waiting for it is waiting for the
        // scan.
        await(clean::isEnabled);
        assertTrue(clean.isEnabled());

        RecyclerView list = activity.findViewById(R.id.rv_rubbish);
        RubbishAdapter adapter = (RubbishAdapter) list.getAdapter();
        assertEquals(6, adapter.getGroupCount());
        // Group 0 holds app caches, and its first child's path is the package name. Groups 1 to 3
        // match the file sizes above, and group 4 is empty.
        assertEquals(otherPkg, adapter.getGroup(0).getChildren().get(0).getPath());
        assertEquals(1000, adapter.getGroup(1).getTotalSize());
        assertEquals(300, adapter.getGroup(2).getTotalSize());
        assertEquals(500, adapter.getGroup(3).getTotalSize());
        assertEquals(0, adapter.getGroup(4).getTotalSize());
        // The cache total is read as reported, so the cleaned amount can be checked as 1000 + 300
        // + 500 = 1800 plus this figure.
        long cacheSize = adapter.getGroup(0).getTotalSize();
        assertTrue(adapter.getGroup(5).getTotalSize() >= 0);

        // Header tap opens the group's rows.
        int before = adapter.getItemCount();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(1);
        assertNotNull(header);
        header.itemView.performClick();
        // Tapping the header at adapter position 1 expands its group, adding exactly one row.
        assertEquals(before + 1, adapter.getItemCount());

        clean.performClick();
        // Waits until all four junk files are gone and the content view is hidden, meaning the
        // result page has replaced it.
        await(() -> !cacheFile.exists() && !apk.exists() && !tmp.exists() && !log.exists()
                && activity.contentView.getVisibility() == View.GONE);
        assertFalse(otherCache.exists());
        assertFalse(apk.exists() || tmp.exists() || log.exists());
        assertTrue(photo.exists() && notes.exists());
        assertEquals(View.GONE, activity.contentView.getVisibility());
        ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG);
        assertNotNull(result);
        assertTrue(result.isAdded() && !result.isHidden());
        // Expected cleaned size: 1800 bytes of ticked files plus the cache group's total.
        assertEquals(1800 + cacheSize, fragment.getCleanSize());
        // The result text is rebuilt from the same string resource and 1024-based formatting, so
        // only the wording path is tested, not a fixed number.
        assertEquals(activity.getString(R.string.result_rubbish_desc,
                        FileSizeFormatter.formatFileSizeBy1024(fragment.getCleanSize()).toString()),
                ((android.widget.TextView) result.getView().findViewById(R.id.tv_result_text)).getText().toString());
    }

    /**
     * WeChat clean: CleanWxActivity shows WxCleanFragment over the result page. Its scan of the
     * WeChat types goes through the engine's Room database, whose tables the given AppDatabase_Impl
     * creates with hidden (blank) SQL: the scan ends in SQLiteException, no files are listed and
     * the clean button stays off. The clean step itself (what the button runs) shows the result
     * page and posts MessageEvent(1104); the second back returns RESULT_OK.
     */
    @Test
    public void wxCleanScanStopsAtHiddenSqlThenCleanShowsResult() throws Exception {
        // A 700-byte WeChat log that must still exist after the failed scan.
        File wxLog = makeFile(external("tencent/MicroMsg/xlog/1.xlog"), 700);
        List<Throwable> errors = new ArrayList<>();
        // The handler collects RxJava errors that reach no subscriber, so the scan's failure is
        // recorded rather than thrown. The finally block resets the plugins for later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            List<MessageEvent> events = new ArrayList<>();
            // Captures every MessageEvent posted while subscribed; disposed once the clean has
            // been checked.
            Disposable bus = AppEventBus.getDefault().toObservable(MessageEvent.class).subscribe(events::add);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanWxActivity.class);
            CleanWxActivity activity = Robolectric.buildActivity(CleanWxActivity.class, intent).setup().get();
            WxCleanFragment fragment = (WxCleanFragment) activity.getSupportFragmentManager().findFragmentByTag(WxCleanFragment.TAG);
            assertNotNull(fragment);
            assertEquals(View.VISIBLE, activity.contentView.getVisibility());
            // Waits for the first collected error; rootCause must reach the SQLiteException
            // through any wrapping.
            await(() -> !errors.isEmpty());
            assertTrue(rootCause(errors.get(0)) instanceof SQLiteException);
            Button clean = activity.findViewById(R.id.btn_wx_clean);
            assertFalse(clean.isEnabled());
            assertTrue(wxLog.exists());

            // The button is disabled, so the clean step is called directly on the fragment.
            fragment.clean();
            idle();
            assertEquals(View.GONE, activity.contentView.getVisibility());
            ResultFragment result = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG);
            assertTrue(result.isAdded() && !result.isHidden());
            // Exactly one event, code 1104, is posted by the clean.
            assertEquals(1, events.size());
            assertEquals(1104, events.get(0).getCode());
            bus.dispose();

            // The first back leaves the activity running; only the second finishes it, with
            // RESULT_OK.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Empty list screen: started by EmptyListActivity.startEmptyListActivity, shows the title, back finishes. */
    @Test
    public void emptyListShowsTitleAndBackFinishes() {
        // A plain Activity is enough as host for the static start helper.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EmptyListActivity.startEmptyListActivity(host, R.string.clean_wx);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EmptyListActivity.class.getName(), started.getComponent().getClassName());
        EmptyListActivity activity = Robolectric.buildActivity(EmptyListActivity.class, started).setup().get();
        android.widget.TextView title = activity.headerView.findViewById(R.id.header_title);
        // The header title shows the string resource whose id was passed to
        // startEmptyListActivity.
        assertEquals(activity.getString(R.string.clean_wx), title.getText().toString());
        activity.headerView.findViewById(R.id.header_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Follows the cause chain to the innermost throwable; the self-cause check stops at a
     * throwable that names itself.
     */
    private static Throwable rootCause(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }
}
