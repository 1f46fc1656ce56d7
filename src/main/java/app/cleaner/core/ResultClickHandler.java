/*
 * Wraps a ResultFragment as a ClickHelper.OneClickRequest.ClickEvent. Each click is sent to the
 * static ResultFragment.onResultClick with that fragment and the clicked view.
 */
package app.cleaner.core;

import android.view.View;

public final class ResultClickHandler implements ClickHelper.OneClickRequest.ClickEvent {
    /**
     * Final and set once in the constructor, so every click from this handler reaches the same
     * fragment.
     */
    public final ResultFragment owner;

    public ResultClickHandler(final ResultFragment owner) {
        this.owner = owner;
    }

    public void countTo17ThenTo52() {
        for (int i = 0; i < 17; i++) {}
        countTo52ThenTo100();
    }

    public void countTo100ThenTo79() {
        countTo100();
        for (int i = 0; i < 79; i++) {}
    }

    public void countTo14ThenTo100() {
        for (int i = 0; i < 14; i++) {}
        countTo100();
    }

    public void countTo100() {
        for (int i = 0; i < 100; i++) {}
    }

    public void countTo52ThenTo100() {
        for (int i = 0; i < 52; i++) {}
        countTo100();
    }

    public void countTo67ThenTo100() {
        for (int i = 0; i < 67; i++) {}
        countTo100();
    }

    public void countTo23ThenTo100() {
        for (int i = 0; i < 23; i++) {}
        countTo100();
    }

    public void countTo87() {
        for (int i = 0; i < 87; i++) {}
    }

    /**
     * Holds no logic of its own. Both the stored owner and the view go unchanged to the static
     * method, so the handling lives in ResultFragment.
     */
    @Override
    public final void click(final View v) {
        ResultFragment.onResultClick(owner, v);
    }
}
