package app.cleaner.core;

import android.content.Context;
import android.content.Intent;

import app.main.HomeActivity;

/** The intent that opens the main page (from the floating window and the notification bar). */
public final class MainPageHelper {

    private MainPageHelper() {
    }

    public static Intent getMainPageIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }
}
