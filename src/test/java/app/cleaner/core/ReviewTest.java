/*
 * Robolectric tests that drive the audio manager screen and the clean-event bus with real files
 * and threads. The audio test fills MediaTest.AUDIO with rows for temporary files and serves them
 * through the test media provider. It then selects one row, confirms the delete dialog, and checks
 * that only the other file and row remain and that the select-all and delete controls are reset.
 * The bus test subscribes to CleanFileManager's delete stream, waits until a probe event gets
 * through, then emits from two threads released together and counts what arrives. Both tests rely
 * on waitFor, which alternates real sleeps with main-looper idling so worker threads and posted UI
 * work can both finish.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Review of the cleaning, apps and media areas: mended slips and joins. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Each test gets a fresh directory that is removed afterwards, so song files never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls done up to 200 times. Each round sleeps 20 ms of real time for worker threads, then
     * advances the main looper's clock by 100 ms, so the wait is bounded at about 4 s real and 20
     * s looper time. It returns silently on timeout, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Writes a 1024-byte file of zeros and registers a row of path, size "1024" and name, so the
     * size column matches the file on disk.
     */
    private File song(String name) throws Exception {
        File file = folder.newFile(name);
        java.nio.file.Files.write(file.toPath(), new byte[1024]);
        MediaTest.AUDIO.add(new String[]{file.getPath(), "1024", name});
        return file;
    }

    /** Only the first list is selected in full: after a delete the rows the user kept stay unselected. */
    @Test
    public void audioListRefreshedAfterDeleteKeepsTheUnselectedRows() throws Exception {
        // AUDIO is shared static state; clearing it keeps rows from other tests out of a list that
        // must hold exactly two.
        MediaTest.AUDIO.clear();
        // ButterKnife's click debounce is static: a click of an earlier test whose re-enable never ran leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so set takes a null instance.
        enabled.set(null, true);
        // Registered under "media" before the activity is built, so the activity's load can reach
        // the two rows added next.
        Robolectric.buildContentProvider(MediaTest.TestMediaProvider.class).create("media");
        File gone = song("gone.mp3");
        File kept = song("kept.mp3");
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Both the adapter count and the laid-out child count must reach 2, because the next line
        // clicks the second child view.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Selects only the second row; by the assertions below, that row is gone.mp3, and kept.mp3
        // stays unselected.
        list.getChildAt(1).findViewById(R.id.iv_audio_select).performClick();

        // Opens the confirmation dialog; the delete runs only after its confirm button is clicked.
        activity.findViewById(R.id.delete).performClick();
        ((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog())
                .findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The file removal and the refreshed adapter can finish at different times, so the wait
        // covers both.
        waitFor(() -> !gone.exists() && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(kept.exists());
        // Select-all must stay off because the row that remains was never selected.
        assertFalse(activity.findViewById(R.id.iv_select).isSelected());
        // With nothing selected, delete is disabled.
        assertFalse(activity.findViewById(R.id.delete).isEnabled());
    }

    /** Scans of several types end on several io threads at once: the bus serializes them, so no event is lost. */
    @Test
    public void cleanEventsFromSeveralThreadsAllArrive() throws Exception {
        CleanFileManager manager = CleanFileManager.getInstance();
        // probe and event are distinct instances, so the subscriber tells warm-up emissions from
        // counted ones by identity.
        CleanEvent probe = CleanEvent.convertToDeleteInstance(
                new CleanEvent(FileTypes.ALL_TYPE[0], new java.util.ArrayList<>(), null), new java.util.ArrayList<>());
        CleanEvent event = CleanEvent.convertToDeleteInstance(probe, new java.util.ArrayList<>());
        java.util.concurrent.atomic.AtomicInteger probes = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger();
        io.reactivex.rxjava3.disposables.Disposable subscription = manager.IoToUiObservableDelete(FileTypes.ALL_TYPE[0])
                .subscribe(e -> (e == event ? count : probes).incrementAndGet());
        // Re-emits the probe on every poll until one arrives, so the subscription is delivering
        // before counting starts and no counted event is lost to it.
        waitFor(() -> {
            manager.emitScanResult(probe);
            return probes.get() > 0;
        });
        int perThread = 10000;
        // A barrier of 2 lets both threads start emitting together, so their emits overlap as much
        // as possible.
        java.util.concurrent.CyclicBarrier start = new java.util.concurrent.CyclicBarrier(2);
        Runnable emitter = () -> {
            try {
                start.await();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            for (int i = 0; i < perThread; i++) {
                manager.emitScanResult(event);
            }
        };
        Thread a = new Thread(emitter);
        Thread b = new Thread(emitter);
        a.start();
        b.start();
        a.join();
        b.join();
        // Expects 2 × 10000 = 20000; waiting with >= lets the exact equality below also catch
        // extra deliveries.
        waitFor(() -> count.get() >= 2 * perThread);
        assertEquals(2 * perThread, count.get());
        subscription.dispose();
    }
}
