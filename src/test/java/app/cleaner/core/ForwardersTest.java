/*
 * Starts a local HTTP server whose every reply is the cut-off JSON "[1,2", stores its address as
 * the app's server URL, launches whichever activity the package's launcher intent resolves to and
 * accepts the protocol dialog. It then polls until at least two requests have arrived and a toast
 * has been shown, checking only that the fetches happened and that the malformed body led to a
 * toast, not the toast's text.
 */
package app.cleaner.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.abhandroiding.acctsz.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** The config answers pass through CallbackForwarderA/B, which parse the text the server sent. */
@RunWith(RobolectricTestRunner.class)
public class ForwardersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void configTextThatIsNoConfigAnswersAnError() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the chosen port is read back from getAddress
        // when the URL is stored.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "[1,2".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The URL is stored before launch so the config requests made after the agree click
            // reach this server.
            PreferenceHelper.putString(app, ConfigCallbackHandler.SERVER_URL_KEY,
                    "http://127.0.0.1:" + server.getAddress().getPort());
            // The launcher activity is resolved from the package's manifest rather than named, and
            // its class is loaded by reflection to build it.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            main.setClassName(app, launcher.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(launcher.activityInfo.name);
            Robolectric.buildActivity(type, main).setup();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_protocol_agree).performClick();

            // Both configs arrive as text that is no config: the app config's parse fails and the splash says so.
            for (int i = 0; i < 100 && (requests.get() < 2 || ShadowToast.getLatestToast() == null); i++) {
                // Polls at most 100 times at 50 ms, about five seconds, idling the main looper
                // each round so results posted from worker threads reach the UI and can show the
                // toast.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(requests.get() >= 2);
            assertTrue(ShadowToast.getLatestToast() != null);
        } finally {
            // stop(0) closes the server at once and runs in finally, so a failed assertion does
            // not leave the port bound.
            server.stop(0);
        }
    }
}
