/*
 * Forwards clicks on a view to AdManager.handleButtonClick, together with the manager and activity
 * captured at construction, so the handler knows which activity the click belongs to. Both fields
 * are final, so a given listener always reports to the same pair. The idleSpin methods only run
 * empty counting loops and call one another, and none reads or writes either field.
 */
package app.main;

import android.app.Activity;
import android.view.View;

public final class AdButtonClickListener implements View.OnClickListener {
    public final AdManager adManager;
    public final Activity activity;

    public AdButtonClickListener(AdManager manager, Activity activity) {
        adManager = manager;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AdManager.handleButtonClick(adManager, activity, v);
    }

    public void idleSpin18() {
        for (int i = 0; i < 18; i++) { }
    }

    public void idleSpin16() {
        idleSpin18();
        for (int i = 0; i < 16; i++) { }
    }

    public void idleSpin98() {
        idleSpin61();
        for (int i = 0; i < 98; i++) { }
        idleSpin18();
    }

    public void idleSpin89() {
        idleSpin16();
        for (int i = 0; i < 89; i++) { }
    }

    public void idleSpin88() {
        for (int i = 0; i < 88; i++) { }
    }

    public void idleSpin69() {
        for (int i = 0; i < 69; i++) { }
    }

    public void idleSpin49() {
        for (int i = 0; i < 49; i++) { }
    }

    public void idleSpin61() {
        for (int i = 0; i < 61; i++) { }
    }
}
