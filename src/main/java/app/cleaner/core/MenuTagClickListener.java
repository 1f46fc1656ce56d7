/*
 * Routes an index click to HomeFragment.onMenuTagClick, together with the fragment and the
 * parameter map captured at construction. idleA through idleH only run empty loops (idleA also
 * calls idleD) and take no part in click handling.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class MenuTagClickListener implements IndexClickListener {
    public final HomeFragment fragment;
    /**
     * A raw HashMap stored by reference, so the click handler receives whatever entries the map
     * holds at click time.
     */
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 25; i++) ;
        idleD();
    }

    public MenuTagClickListener(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleB() {
        for (int i = 0; i < 100; i++) ;
    }

    public void idleC() {
        for (int i = 0; i < 76; i++) ;
    }

    public void idleD() {
        for (int i = 0; i < 96; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 75; i++) ;
    }

    public void idleF() {
        for (int i = 0; i < 93; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 74; i++) ;
    }

    public void idleH() {
        for (int i = 0; i < 57; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onMenuTagClick(this.fragment, this.params, i);
    }
}
