/*
 * Binds an AppActionHandler, a Context and a row position, all fixed at construction, to an
 * IndexClickListener. A later index click reaches the static AppActionHandler.onIndexedActionClick
 * with both the stored position and the clicked index.
 */
package app.cleaner.core;

import android.content.Context;

public final class ActionIndexClickHandler implements IndexClickListener {
    public final AppActionHandler host;
    public final Context context;
    /**
     * This is the row position fixed when the handler is built. Because click also receives an
     * index, the two numbers travel as separate arguments.
     */
    public final int position;

    public ActionIndexClickHandler(final AppActionHandler host, final Context context, final int atIndex) {
        this.host = host;
        this.context = context;
        this.position = atIndex;
    }

    public void countTo14AfterTo71() {
        for (int i = 0; i < 14; i++) {}
    }

    public void countTo48() {
        for (int i = 0; i < 48; i++) {}
    }

    public void countTo71AfterTo14() {
        countTo14AfterTo71();
        for (int i = 0; i < 71; i++) {}
    }

    public void countTo48Again() {
        for (int i = 0; i < 48; i++) {}
    }

    /**
     * Arguments go in the order host, context, stored position, new index. For example, a handler
     * built for position 3 and clicked at index 1 calls onIndexedActionClick(host, context, 3, 1).
     */
    @Override
    public final void click(final int atIndex) {
        AppActionHandler.onIndexedActionClick(host, context, position, atIndex);
    }

    public void countTo41() {
        for (int i = 0; i < 41; i++) {}
    }

    public void countTo25() {
        for (int i = 0; i < 25; i++) {}
    }

    public void countTo51ThenTo41() {
        for (int i = 0; i < 51; i++) {}
        countTo41();
    }
}
