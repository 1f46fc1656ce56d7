package app.main;

import android.content.Context;
import android.content.Intent;

/**
 * App-wide service locator.
 */
public final class AppInstance {

    private static final AppInstance INSTANCE = new AppInstance();

    private final Router router = new Router();

    private AppInstance() {
    }

    public static AppInstance getInstance() {
        return INSTANCE;
    }

    public Router getRouter() {
        return router;
    }

    /** Opens the app's pages. */
    public static final class Router {

        /** Starts the main page. */
        public void openMainPage() {
            Context context = BaseSdkApplication.getInstance();
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
