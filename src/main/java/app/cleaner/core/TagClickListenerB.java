/*
 * Passes each index click, along with the stored fragment and raw parameter map, to
 * HomeFragment.onTagClickB. The idle methods only count through empty loops; idleC calls idleD and
 * then idleB, which calls idleA, which calls idleD again.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerB implements IndexClickListener {
    public final HomeFragment fragment;
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 15; i++) ;
        idleD();
    }

    public void idleB() {
        for (int i = 0; i < 35; i++) ;
        idleA();
    }

    public void idleC() {
        idleD();
        for (int i = 0; i < 84; i++) ;
        idleB();
    }

    public TagClickListenerB(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleD() {
        for (int i = 0; i < 27; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickB(this.fragment, this.params, i);
    }
}
