/*
 * Bridges view clicks to the presenter: onClick hands the stored presenter and the tapped view to
 * the static AdPresenter.handleAction, where the click is handled. The idleSpin methods run empty
 * loops, some calling each other, and read no field.
 */
package app.main;

import android.view.View;

public final class AdActionClickListener implements View.OnClickListener {
    public final AdPresenter presenter;

    public AdActionClickListener(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        AdPresenter.handleAction(presenter, v);
    }

    public void idleSpin43() {
        for (int i = 0; i < 43; i++) { }
    }

    public void idleSpin39() {
        for (int i = 0; i < 39; i++) { }
        idleSpin83();
    }

    public void idleSpin63() {
        for (int i = 0; i < 63; i++) { }
        idleSpin43();
    }

    public void idleSpin96() {
        for (int i = 0; i < 96; i++) { }
    }

    public void idleSpin83() {
        for (int i = 0; i < 83; i++) { }
    }
}
