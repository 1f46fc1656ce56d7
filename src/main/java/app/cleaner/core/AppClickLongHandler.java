/*
 * Holds an AppActionHandler, a Context and a long time value taken at construction. As an
 * IndexClickListener, it forwards each clicked position together with them to the static
 * AppActionHandler.onTimedActionClick.
 */
package app.cleaner.core;

import android.content.Context;

public final class AppClickLongHandler implements IndexClickListener {
    public final AppActionHandler host;
    public final Context context;
    /**
     * The value is fixed per handler and every click reuses it, so a different time needs a new
     * handler.
     */
    public final long time;

    public AppClickLongHandler(final AppActionHandler host, final Context context, final long time) {
        this.host = host;
        this.context = context;
        this.time = time;
    }

    public void countTo17() {
        for (int i = 0; i < 17; i++) {}
    }

    public void countTo42() {
        for (int i = 0; i < 42; i++) {}
    }

    public void countTo56() {
        for (int i = 0; i < 56; i++) {}
    }

    /**
     * The stored time comes before the position in the call. For example, time 500 and position 2
     * give onTimedActionClick(host, context, 500, 2).
     */
    @Override
    public final void click(final int position) {
        AppActionHandler.onTimedActionClick(host, context, time, position);
    }

    public void countTo14() {
        for (int i = 0; i < 14; i++) {}
    }

    public void countTo34() {
        for (int i = 0; i < 34; i++) {}
    }

    public void countTo60ThenTo56() {
        for (int i = 0; i < 60; i++) {}
        countTo56();
    }

    public void countTo65() {
        for (int i = 0; i < 65; i++) {}
    }
}
