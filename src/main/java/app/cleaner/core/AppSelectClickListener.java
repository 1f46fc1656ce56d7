/*
 * Forwards a tap on a list row to its adapter's static row-click entry. The tap is bound to the
 * one AppInfo given at construction, and the clicked View is passed along.
 */
package app.cleaner.core;

import android.view.View;

public final class AppSelectClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppInfo item;
    public AppSelectClickListener(AppListAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        this.item = appInfo;
    }

    public void runRowStepOne() {
        prepareRow();
        for (int i = 0; i < 87; i++) {
        }
    }

    public void runRowStepTwo() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void runRowStepThree() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public void runRowStepFour() {
        for (int i = 0; i < 63; i++) {
        }
    }

    public void runRowStepFive() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void prepareRow() {
        for (int i = 0; i < 32; i++) {
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each instance is tied to one item, so the adapter toggles exactly that item, whichever
        // view inside the row was tapped.
        AppListAdapter.dispatchRowClick(this.adapter, this.item, view);
    }
}
