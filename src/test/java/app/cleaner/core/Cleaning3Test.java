/*
 * Robolectric tests for the short-video cleaner, for the residual-file scanner with its
 * post-uninstall prompt, and for the scan task runners. makeFile writes zero-filled files of a
 * known size under the external storage, and idle runs the due main-looper tasks so screen updates
 * land. The runner tests use latches to see which thread each callback runs on, and whether a
 * cancel or a delay stops a task.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Short-video cleaner, residual files of uninstalled apps with the post-uninstall prompt, and the scan task runners. */
@RunWith(RobolectricTestRunner.class)
public class Cleaning3Test {

    /**
     * The path is relative to Robolectric's external storage root, where the cleaner and the
     * scanner look.
     */
    private static File makeFile(String relative, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen lists one app's short videos, all selected; Clean deletes them and shows the empty view. */
    @Test
    public void shortVideoCleanerListsAndDeletesTheSelectedVideos() throws Exception {
        // The first directory of the first app in APP_DIRS, so both videos belong to one app.
        String dir = ShortVideoCleanPresenter.APP_DIRS[0][0];
        File a = makeFile(dir + "/a.mp4", 200);
        File b = makeFile(dir + "/b.mp4", 100);
        ActivityController<ShortVideoCleanActivity> controller =
                Robolectric.buildActivity(ShortVideoCleanActivity.class).setup();
        ShortVideoCleanActivity activity = controller.get();
        idle();
        assertEquals(View.GONE, activity.noDataView.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        // Both videos start selected: 200 + 100 = 300 bytes.
        assertEquals(300, activity.mPresenter.getSelectCleanListData().getCurSize());
        // a title row, two file cells and the blank row above the bottom bar
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(activity.cleanButton.getText().length() > 0);

        // Clean deletes every selected file; with none left, the empty view replaces the list and
        // the bottom bar.
        activity.cleanButton.performClick();
        idle();
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        controller.pause().stop().destroy();
    }

    /** The filter follows its app: after the filtered app's videos are deleted, the screen falls back to all apps. */
    @Test
    public void shortVideoFilterFollowsItsAppAfterADelete() throws Exception {
        File a = makeFile(ShortVideoCleanPresenter.APP_DIRS[0][0] + "/a.mp4", 200);
        // One video each for the first two apps, so the filter can single one out.
        File b = makeFile(ShortVideoCleanPresenter.APP_DIRS[1][0] + "/b.mp4", 100);
        ShortVideoCleanActivity activity = Robolectric.buildActivity(ShortVideoCleanActivity.class).setup().get();
        idle();
        activity.typeTextView.performClick();
        // The type popup's rows: all, then the apps from the last one back.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(2);
        assertEquals(activity.getTitle(0), activity.typeTextView.getText().toString());
        assertEquals(200, activity.mPresenter.getSelectCleanListData().getCurSize());

        activity.cleanButton.performClick();
        idle();
        assertFalse(a.exists());
        assertTrue(b.exists());
        // Once the filtered app has no videos, the filter returns to 0 (all apps) and only b's 100
        // bytes stay selected.
        assertEquals(0, activity.mPresenter.getFilter());
        assertEquals(activity.getString(com.abhandroiding.acctsz.R.string.clean_all_title), activity.typeTextView.getText().toString());
        assertEquals(100, activity.mPresenter.getSelectCleanListData().getCurSize());
    }

    /**
     * getResidualList reports the folders of apps that are not installed, with their size. The
     * PACKAGE_REMOVED receiver starts the prompt; its two hidden extra keys are both blank, so the
     * int overwrites the ResidualBean and the prompt closes at once. Given the bean, Delete removes its files.
     */
    @Test
    public void residualFilesAreListedAndThePostUninstallPromptIsStarted() throws Exception {
        String pkg = "com.smile.gifmaker";
        // The leftover file sits in the first folder that ResidualData maps to the package, which
        // is not installed here.
        File left = makeFile(ResidualData.mapPath.get(pkg).get(0) + "/cache/v.tmp", 500);
        List<ResidualBean> found = new ArrayList<>();
        List<ResidualBean> end = new ArrayList<>();
        // The assertions directly after this call expect both callbacks to have run by the time it
        // returns.
        ResidualScanner.getInstance().getResidualList(RuntimeEnvironment.getApplication(),
                new ResidualScanner.ResidualListener() {
                    @Override
                    public void scanEnd(List<ResidualBean> list) {
                        end.addAll(list);
                    }

                    @Override
                    public void scanResidualBean(ResidualBean residualBean) {
                        found.add(residualBean);
                    }
                });
        assertEquals(1, found.size());
        // Each bean reported one by one also appears, in the same order, in the final list.
        assertEquals(found, end);
        assertEquals(pkg, found.get(0).getPackageName());
        assertEquals(500, found.get(0).getSize());

        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg));
        // The receiver is called directly with the application context, so the prompt must carry
        // FLAG_ACTIVITY_NEW_TASK to start outside an activity.
        new PackageRemovedReceiver().onReceive(RuntimeEnvironment.getApplication(), removed);
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(prompt);
        assertEquals(UninstallCleanDialogActivity.class.getName(), prompt.getComponent().getClassName());
        assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The extra reads back as the int 0 rather than a ResidualBean, and the dialog built from
        // that intent finishes during setup.
        assertEquals(0, prompt.getExtras().get(AppCipher.decrypt("")));
        assertTrue(Robolectric.buildActivity(UninstallCleanDialogActivity.class, prompt).setup().get().isFinishing());

        // With a real ResidualBean under the same key, the dialog stays open; Delete removes the
        // 500-byte file and then finishes.
        Intent withBean = new Intent(RuntimeEnvironment.getApplication(), UninstallCleanDialogActivity.class)
                .putExtra(AppCipher.decrypt(""), found.get(0));
        UninstallCleanDialogActivity dialog =
                Robolectric.buildActivity(UninstallCleanDialogActivity.class, withBean).setup().get();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(com.abhandroiding.acctsz.R.id.tv_uninstall_clean_delete).performClick();
        assertFalse(left.exists());
        assertTrue(dialog.isFinishing());
    }

    /** The scan runs off the main thread and its task then on it; the cancel callback stops the task. */
    @Test
    public void scanTaskExecutorRunsScanThenTaskAndCancelStopsIt() throws Exception {
        List<String> steps = new ArrayList<>();
        CountDownLatch scanned = new CountDownLatch(1);
        // Each callback records whether it ran on the main looper's thread.
        ScanTaskExecutor executor = new ScanTaskExecutor(() -> {
            steps.add(Looper.myLooper() == Looper.getMainLooper() ? "scan-main" : "scan-worker");
            scanned.countDown();
        }, () -> steps.add(Looper.myLooper() == Looper.getMainLooper() ? "task-main" : "task-worker"));
        executor.start();
        assertTrue(scanned.await(5, TimeUnit.SECONDS));
        // The short sleep lets the worker post the task before idle runs it on the main thread.
        Thread.sleep(50);
        idle();
        assertEquals("[scan-worker, task-main]", steps.toString());

        List<String> cancelled = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // The second scan blocks until release, so the cancel arrives while the scan is still
        // running.
        ScanTaskExecutor second = new ScanTaskExecutor(() -> {
            started.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            done.countDown();
        }, () -> cancelled.add("task"));
        second.start();
        assertTrue(started.await(5, TimeUnit.SECONDS)); // cancelled while its scan runs
        // Cancelled mid-scan: after the scan completes, the task must not run.
        second.getCancelCallBack().call();
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Thread.sleep(50);
        idle();
        assertTrue(cancelled.isEmpty());

        CountDownLatch ran = new CountDownLatch(1);
        // TaskRunner just has to run its runnable; the latch proves it did within 5 s.
        new TaskRunner(ran::countDown).start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        List<String> delayed = new ArrayList<>();
        // start(100) delays the scan by 100 ms on the main looper. A plain idle does not advance
        // the clock, so it must still be pending.
        new ScanTaskRunner(() -> delayed.add("scan")).start(100);
        idle();
        // This passes only while nothing has run yet; otherwise the value "early" fails the
        // assertNull.
        assertNull(delayed.isEmpty() ? null : "early");
        // Moving the clock 100 ms makes the delayed scan due, and it runs exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(1, delayed.size());
    }
}
