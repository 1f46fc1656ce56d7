/*
 * Drives the media screens end to end, starting from HomeActivity's function list. Each test
 * builds the main page, taps a row by its label and checks that the started intent names the
 * expected screen. It then builds that screen from the same intent, so any extras reach it. The
 * media data comes from MediaTest's static IMAGES and AUDIO lists, served by its provider under
 * the "media" authority. Since those lists and the RepeatFileManager and NotificationToolbar
 * singletons live for the whole JVM, setUp and tearDown reset them so one test's scan or toolbar
 * cannot leak into another.
 */
package app.cleaner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static app.cleaner.core.AppsTest.await;
import static app.cleaner.core.AppsTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.main.ActionNames;
import app.main.HomeActivity;

/** Media area, part 3: the media screens and the notification bar's refresh, reached from the main page. */
@RunWith(RobolectricTestRunner.class)
public class Media3Test {
    /**
     * Each test gets a fresh directory for its pictures and songs, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The Robolectric application, used for the package manager, the content resolver, the alarm
     * service and started-activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The lists are static and shared with MediaTest, so rows left by an earlier test would
        // otherwise show up as extra pictures or songs.
        MediaTest.IMAGES.clear();
        MediaTest.AUDIO.clear();
        // Registering under "media" routes MediaStore URIs to the test provider, so the screens
        // see only the files this test makes.
        Robolectric.buildContentProvider(MediaTest.TestMediaProvider.class).create("media");
        // Clearing the static instance makes getInstance build a new manager, dropping scan
        // results and the finished flag of the previous test.
        setStatic(RepeatFileManager.class, "sInstance", null);
        setStatic(NotificationToolbar.class, "notificationToolbar", null);
        // Each test's clock starts again, so a row tapped at the same time as in the last test was no double click.
        setStatic(ClickHelper.class, "lastClickTime", -500L);
    }

    @After
    public void tearDown() throws Exception {
        // Reset again after the test, so tests in other classes that use these singletons start
        // clean.
        setStatic(RepeatFileManager.class, "sInstance", null);
        setStatic(NotificationToolbar.class, "notificationToolbar", null);
    }

    /**
     * Reflection with setAccessible reaches private static fields; set(null, …) works only because
     * each field named is static, and a renamed field fails here with NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private HomeActivity home() {
        // setup() runs create, start and resume; the idle that follows gives the page's posted
        // start-up work a chance to run before any row is tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1000);
        return home;
    }

    /** Taps the main page's function row of that name; answers the screen it opened. */
    private static Intent openRow(HomeActivity home, int nameId) {
        RecyclerView list = home.findViewById(R.id.rv_home_fun);
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null for every position.
        list.measure(0, 0);
        // The 10000-pixel height lets every row be laid out at once, so the loop below finds a
        // holder for each adapter position.
        list.layout(0, 0, 1080, 10000);
        idle(600);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.tv_core_menu);
            // contentEquals is used because getText returns a CharSequence, which equals on a
            // String would never match.
            if (home.getString(nameId).contentEquals(name.getText())) {
                // The click goes to the row's ll_container, which carries the click handling,
                // rather than to the item view itself.
                holder.itemView.findViewById(R.id.ll_container).performClick();
                // getNextStartedActivity removes the intent from the shadow's queue, so each call
                // sees only activities started since the last one.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        fail("no row " + home.getString(nameId));
        // Never reached, because fail throws; it only satisfies the compiler's need for a return.
        return null;
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent started) {
        // Catches a row that opens the wrong screen here, instead of failing later on a missing
        // view.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private File picture(String name) throws Exception {
        File file = folder.newFile(name);
        // Every picture is the same 40×40 single-colour bitmap, so any two files made here hold
        // identical pixels, which is what lets the similar-picture scan pair them.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The row's three fields match the provider's DATA, SIZE and TITLE columns; the size is
        // read after the PNG is written.
        MediaTest.IMAGES.add(new String[]{file.getPath(), String.valueOf(file.length()), name});
        return file;
    }

    /** The update download's FileProvider, as the manifest declares it (res/xml/update_paths). */
    private void registerFileProvider() {
        ProviderInfo provider = new ProviderInfo();
        // The authority is the package name plus ".updateprovider", the one the audio test later
        // expects in the player's URI.
        provider.authority = app.getPackageName() + ".updateprovider";
        provider.name = FileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.grantUriPermissions = true;
        provider.metaData = new Bundle();
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.update_paths);
        // The package manager must know the provider so the authority resolves, and the provider
        // must be created from the same ProviderInfo so FileProvider reads its paths from the
        // metadata.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
    }

    /**
     * Audio: the main page's row opens the list; a tap hands the file to a player through the
     * FileProvider (a file:// URI throws FileUriExposedException under targetSdk 34), whose
     * content URI leads back to the file.
     */
    @Test
    public void audioRowOpensTheListAndATapHandsTheFileToAPlayer() throws Exception {
        // Registered before the screen opens, so the tap can build a content URI for the song.
        registerFileProvider();
        File song = folder.newFile("song.mp3");
        Files.write(song.toPath(), new byte[2048]);
        // The size string "2048" matches the bytes written above, like the rows the picture helper
        // adds.
        MediaTest.AUDIO.add(new String[]{song.getPath(), "2048", "song"});

        AudioManagerActivity audio = open(AudioManagerActivity.class, openRow(home(), R.string.home_fun_audio));
        RecyclerView list = audio.findViewById(R.id.rv_content);
        // The list loads in the background, so the count is polled rather than read right away.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Layout first, for the same reason as in openRow: without it position 0 has no view
        // holder.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent player = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("audio/*", player.getType());
        Uri uri = player.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".updateprovider", uri.getAuthority());
        // Without the read grant, the player could not open the content URI.
        assertTrue((player.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The query reaches the registered FileProvider, which maps the URI back to song.mp3 and
        // reports its name and real length (2048).
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("song.mp3", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(2048, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /** Similar pictures from the main page, then the same-image cleaner lists the copies that scan found. */
    @Test
    public void similarPicturesThenSameImagesFromTheMainPage() throws Exception {
        shadowOf(app).grantPermissions("");
        File first = picture("c.png");
        File copy = picture("d.png");
        HomeActivity home = home();

        SimilarPictureActivity similar = open(SimilarPictureActivity.class, openRow(home, R.string.home_fun_similar_pictures));
        RecyclerView groups = similar.findViewById(R.id.recycler);
        assertTrue(await(() -> groups.getAdapter() != null));
        // One pair of identical pictures yields three adapter items.
        assertEquals(3, groups.getAdapter().getItemCount());
        // The same-image screen reads the scan results held by RepeatFileManager, which this
        // test's similar-picture scan filled in.
        similar.finish();

        SameImgFragment same = open(SameImgFragment.class, openRow(home, R.string.home_fun_same_images));
        idle(100);
        assertEquals(1, same.getSimilarList().size());
        // Only the second picture is offered for deletion; the first of the pair stays and is not
        // listed.
        assertEquals(copy.getPath(), same.getSimilarList().get(0).path);
        assertTrue(first.exists());
    }

    /** Similar pictures without the permission: it is asked for, and the grant starts the scan, which finds the pair. */
    @Test
    public void similarPicturesScanOnTheGrant() throws Exception {
        picture("e.png");
        picture("f.png");
        HomeActivity home = home();
        SimilarPictureActivity similar = open(SimilarPictureActivity.class, openRow(home, R.string.home_fun_similar_pictures));
        RecyclerView groups = similar.findViewById(R.id.recycler);
        // The permission was not granted before the screen opened, so the screen asks for it
        // instead of scanning.
        assertNotNull(shadowOf(similar).getLastRequestedPermission());
        idle(500);
        // Even after idling, no adapter is set, which shows that no scan ran without the grant.
        assertEquals(null, groups.getAdapter());

        shadowOf(app).grantPermissions("");
        // Robolectric does not answer permission requests by itself, so the result for request
        // code 1001 is delivered directly, with every entry granted.
        similar.onRequestPermissionsResult(1001, new String[]{"", ""},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(await(() -> groups.getAdapter() != null));
        assertEquals(3, groups.getAdapter().getItemCount());
    }

    /** Similar pictures left while the scan runs: the scan's later news reaches no closed screen. */
    @Test
    public void similarPicturesLeftDuringTheScanHearNoMore() throws Exception {
        picture("g.png");
        picture("h.png");
        shadowOf(app).grantPermissions("");
        HomeActivity home = home();
        Intent started = openRow(home, R.string.home_fun_similar_pictures);
        // The latch is created before the provider is registered and the screen is built, so the
        // scan's first query blocks.
        GatedMediaProvider.gate = new CountDownLatch(1);
        // Re-registering under "media" replaces setUp's provider with the gated one.
        Robolectric.buildContentProvider(GatedMediaProvider.class).create("media");
        // The screen goes all the way to destroy while its scan is still held at the gate.
        Robolectric.buildActivity(SimilarPictureActivity.class, started).setup().pause().stop().destroy();
        // Releasing the gate lets the blocked query return, so the scan carries on with no screen
        // left.
        GatedMediaProvider.gate.countDown();

        // The test passes if the scan finishes and the following idle runs its posted results
        // without throwing.
        assertTrue(await(() -> RepeatFileManager.getInstance().getHasFinishScanningTask()));
        idle(500);
    }

    /** The test's media store, whose queries wait until the test opens the gate. */
    public static class GatedMediaProvider extends MediaTest.TestMediaProvider {
        /**
         * Static, because Robolectric creates the provider itself and the test cannot hand it the
         * latch any other way.
         */
        static CountDownLatch gate;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            try {
                // The five-second timeout keeps a query from hanging forever when no test opens
                // the gate; on timeout the query simply goes ahead.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, so callers further up can still
                // see it.
                Thread.currentThread().interrupt();
            }
            return super.query(uri, projection, selection, args, sort);
        }
    }

    /**
     * The main page builds the notification bar, which sets its refresh every three minutes
     * (NOTIFICATION_UPDATE_TIME); the alarm's broadcast reaches CleanActionReceiver, which lays the
     * bar out again in the chosen style (stored under the hidden key).
     */
    @Test
    public void notificationBarRefreshIsScheduledAndReachesTheReceiver() throws Exception {
        home();
        ShadowAlarmManager.ScheduledAlarm refresh = refreshAlarm();
        assertNotNull(refresh);
        // Three minutes: 3 × 60 × 1000 = 180000 ms.
        assertEquals(3 * 60 * 1000L, refresh.getIntervalMs());
        // The alarm must fire a broadcast, since the receiver rather than an activity or service
        // rebuilds the bar.
        assertTrue(shadowOf(refresh.operation).isBroadcast());

        // Style 1 is stored under the same preference key the settings screen writes its style to.
        PreferenceHelper.putInteger(app, AppCipher.decrypt(""), 1);
        // send() fires the alarm's PendingIntent; the receiver runs on the main looper, which the
        // idle then drains.
        refresh.operation.send();
        idle(100);
        // Style 1 gives layout aal_taddx, while NotifyTest shows that style 0 gives aal_tadhw.
        assertEquals(R.layout.aal_taddx, NotificationToolbar.getInstance(app).getContentView().getLayoutId());

        // Switching the bar off in its settings stops the refresh with it.
        Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get().notificationLayout.performClick();
        // No alarm carrying the refresh action is left once the bar is switched off.
        assertNull(refreshAlarm());
    }

    /**
     * Finds the refresh alarm by the action of its saved intent, so other scheduled alarms are
     * ignored; returns null when none is left.
     */
    private ShadowAlarmManager.ScheduledAlarm refreshAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (ActionNames.ACTION_REFRESH_NOTIFICATION.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }
}
