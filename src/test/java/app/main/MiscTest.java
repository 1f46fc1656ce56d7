/*
 * Robolectric tests for the remaining app.main jobs: the push-news store, consent storage and its
 * hand-off to SDK modules, ad SDK app ids and rates, ad log upload, and the location string. The
 * log-upload test uses a local HttpServer with separate config and log paths. It must fetch the
 * config before a later upload is sent. Work that runs on other threads is awaited by polling or
 * by a latch, each bounded in time.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

import app.cleaner.core.PreferenceHelper;
import app.elnevan.AdConfigManager;
import app.elnevan.AdLogUploader;
import app.elnevan.AdSdkSettings;
import app.elnevan.LocationTracker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.consent.ConsentStore;
import app.consent.ModuleManager;
import app.facade.Article;

/**
 * The jobs of the rest of app.main: push news store, consent, ad settings and logs, location,
 * page chain and the lock-screen style activities.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * The push-news store opens its Room database through the given NewsDatabase_Impl, whose create
     * statements are hidden (blank): the first use stops there.
     */
    @Test
    public void pushNewsStoreStopsAtTheHiddenCreateStatements() {
        // Getting the repository succeeds; only real database use reaches the create step.
        assertNotNull(AppInstance.getInstance().getNewsRepository());
        NewsDatabase database = NewsDatabase.create(RuntimeEnvironment.getApplication());
        PushNews news = PushNews.fromPayload(new Article("a1", "first", "text", "img", "detail"));
        try {
            // The insert opens the database, which runs the table creation and fails there.
            database.newsDao().insert(news);
            fail("the blank create statement should stop the store");
        } catch (SQLiteException expected) {
            // "not an error": execSQL("") from NewsDatabase_Impl.createAllTables
        }
    }

    @Test
    public void consentIsStoredAndPassedToTheSdkModules() throws Exception {
        ConsentStore store = AppInstance.getInstance().getConsentStore();
        // Consent flags read back exactly as last set, both true and false.
        store.setAdPersonalization(true);
        assertEquals(Boolean.TRUE, store.getAdPersonalization());
        store.setAdPersonalization(false);
        assertEquals(Boolean.FALSE, store.getAdPersonalization());

        // the cloud config turns the ad SDKs on
        RuntimeEnvironment.getApplication().getSharedPreferences("IAD_CLOUD_CONFIG", Context.MODE_PRIVATE)
                .edit().putBoolean("FLAG_ENABLED", true).commit();
        // notifyModules(true) logs once per module under "ConsentModule". The loop waits up to 100
        // × 20 ms for all eight log entries.
        ModuleManager.getInstance().notifyModules(true);
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ConsentModule").size() < 8; i++) {
            Thread.sleep(20);
        }
        assertEquals(8, ShadowLog.getLogsForTag("ConsentModule").size());
        // The first module's log line ends with the consent value passed in, " true".
        assertTrue(ShadowLog.getLogsForTag("ConsentModule").get(0).msg.endsWith(" true"));
    }

    @Test
    public void adSdkAppIdsAreSavedSkippingEmptyOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // Ten ids are passed in a fixed order. On the second call, empty and null values leave the
        // stored ids alone: "tt" and "inmobi" stay, while "qq" becomes "qq2".
        new AdSdkSettings(app).saveAppIds("tt", "qq", "du", "foxKey", "foxSecret", "ks", "jy", "great", "mtt", "inmobi");
        new AdSdkSettings(app).saveAppIds("", "qq2", null, "", "", "", "", "", "", "");
        AdSdkSettings settings = new AdSdkSettings(app);
        assertEquals("tt", settings.getTtAppId());
        assertEquals("qq2", settings.getQqAppId());
        assertEquals("inmobi", settings.getInmobiAppId());
        // A rate is stored per key and persists: a new instance reads 40 for key 3, while key 4
        // was never set and reads 0.
        settings.setInmobiRate(3, 40);
        assertEquals(40, new AdSdkSettings(app).getInmobiRate(3));
        assertEquals(0, settings.getInmobiRate(4));
    }

    /**
     * Reads the stream to its end in 4 KB chunks; read returns -1 once no bytes are left.
     */
    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void adLogsAreUploadedOnceTheServerTurnsThemOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> log = new AtomicReference<>();
        CountDownLatch logged = new CountDownLatch(1);
        server.createContext("/media/config", exchange -> {
            // The config reply turns log upload on; fetchConfig stores that as log_upload_enabled.
            byte[] reply = "{\"enable_log\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.createContext("/media/log", exchange -> {
            byte[] body = read(exchange.getRequestBody());
            // The uploaded body is gzip-compressed JSON, unpacked here to plain text.
            log.set(new String(read(new GZIPInputStream(new ByteArrayInputStream(body))), StandardCharsets.UTF_8));
            // A 200 with length -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            logged.countDown();
        });
        server.start();
        try {
            // The uploader finds its server through this preference key.
            PreferenceHelper.putString(app, AdLogUploader.SERVER_URL_KEY, "http://127.0.0.1:" + server.getAddress().getPort());
            AdLogUploader uploader = AdLogUploader.getInstance();
            // Sent before the config turns logging on; the final assertion expects only the later
            // click event to reach the server.
            uploader.uploadEvent(app, Collections.singletonMap("event", "off"));
            uploader.fetchConfig(app);
            // Polls the preference for up to 100 × 20 ms (about 2 s) until the fetched config has
            // been stored.
            for (int i = 0; i < 100 && !app.getSharedPreferences("AD_LOG_CONFIG", Context.MODE_PRIVATE)
                    .getBoolean("log_upload_enabled", false); i++) {
                Thread.sleep(20);
            }
            uploader.uploadEvent(app, Collections.singletonMap("event", "click"));
            assertTrue(logged.await(10, TimeUnit.SECONDS));
            assertEquals("{\"event\":\"click\"}", log.get());
        } finally {
            server.stop(0);
            // The upload switch outlives the test (AdConfigManager is static): off for the next ones.
            AdConfigManager.getInstance(app).getConfig().setLogUploadEnabled(false);
        }
    }

    @Test
    public void locationStringComesFromTheLastFix() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted first, so the tracker may read the last known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        fix.setAccuracy(15f);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        LocationTracker tracker = LocationTracker.getInstance(app);
        // The first call returns an empty string, because the fix is read by work posted to the
        // main looper.
        assertEquals("", tracker.getLocationString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the string is latitude, longitude and accuracy joined by "x": 31.5, 121.25
        // and 15f give "31.5x121.25x15.0".
        assertEquals("31.5x121.25x15.0", tracker.getLocationString());
    }
}
