package app.main;

import app.consent.ModuleManager;
import app.threading.AppExecutors;

/** Hands a consent answer on to the SDK modules, off the main thread. */
public class ConsentListener {

    private final boolean consent;

    public ConsentListener(boolean consent) {
        this.consent = consent;
    }

    public void dispatchInBackground() {
        AppExecutors.getInstance().getExecutors().background().execute(new BackgroundRunner(this));
    }

    public static void dispatch(ConsentListener listener) {
        ModuleManager.getInstance().notifyModules(listener.consent);
    }
}
