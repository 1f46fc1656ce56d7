/*
 * Passes clicks on a view to AdManager.handleClick along with the manager given at construction;
 * unlike AdButtonClickListener it carries no activity, so the handler sees only the manager and
 * the view. The idleSpin methods run empty loops, with idleSpin70 also calling idleSpin29, and
 * read no field.
 */
package app.main;

import android.view.View;

public final class ManagerClickListener implements View.OnClickListener {
    public final AdManager manager;

    public ManagerClickListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(View v) {
        AdManager.handleClick(manager, v);
    }

    public void idleSpin70() {
        for (int i = 0; i < 70; i++) { }
        idleSpin29();
    }

    public void idleSpin62() {
        for (int i = 0; i < 62; i++) { }
    }

    public void idleSpin61() {
        for (int i = 0; i < 61; i++) { }
    }

    public void idleSpin75() {
        for (int i = 0; i < 75; i++) { }
    }

    public void idleSpin29() {
        for (int i = 0; i < 29; i++) { }
    }

    public void idleSpin94() {
        for (int i = 0; i < 94; i++) { }
    }

    public void idleSpin73() {
        for (int i = 0; i < 73; i++) { }
    }

    public void idleSpin29B() {
        for (int i = 0; i < 29; i++) { }
    }
}
