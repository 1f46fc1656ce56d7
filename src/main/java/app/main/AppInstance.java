/*
 * Holds one process-wide object that hands out shared services: a router, the pop-ad settings, the
 * consent store and the push news repository. The last three are built on first request inside
 * synchronized getters, so callers on any thread get the same object. The consent store and news
 * repository take the application from BaseSdkApplication.getInstance(), which is set in its
 * onCreate, so they need that to have run.
 */
package app.main;

import android.content.Context;
import android.content.Intent;

import app.consent.ConsentStore;

/**
 * App-wide service locator.
 */
public final class AppInstance {

    private static final AppInstance INSTANCE = new AppInstance();

    private final Router router = new Router();
    private NewsRepository newsRepository;
    private ConsentStore consentStore;
    private AppSettings settings;

    private AppInstance() {
    }

    public static AppInstance getInstance() {
        return INSTANCE;
    }

    public Router getRouter() {
        return router;
    }

    /** The pop-ad settings. */
    public synchronized AppSettings settings() {
        if (settings == null) {
            settings = new AppSettings();
        }
        return settings;
    }

    /** The user's consent choices. */
    public synchronized ConsentStore getConsentStore() {
        if (consentStore == null) {
            consentStore = new ConsentStore(BaseSdkApplication.getInstance());
        }
        return consentStore;
    }

    /** The push news store over the app's news database. */
    public synchronized NewsRepository getNewsRepository() {
        if (newsRepository == null) {
            // Built once, so its new AppExecutors (one disk thread, three network threads) is made
            // only once.
            newsRepository = NewsRepository.getInstance(
                    NewsDatabase.create(BaseSdkApplication.getInstance()), new AppExecutors());
        }
        return newsRepository;
    }

    /** Opens the app's pages. */
    public static final class Router {

        /** Starts the main page. */
        public void openMainPage() {
            Context context = BaseSdkApplication.getInstance();
            Intent intent = new Intent(context, HomeActivity.class);
            // The context is the application, not an activity, and Android requires a new task to
            // start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
