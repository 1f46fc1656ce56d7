/*
 * Forwards each index click, with the stored fragment and raw parameter map, to
 * HomeFragment.onTagClickF. Nine idle methods run empty loops: idleA calls idleC, which calls
 * idleI, and idleB calls idleH first. None of them touches the fields, and click calls none of
 * them.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerF implements IndexClickListener {
    public final HomeFragment fragment;
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 36; i++) ;
        idleC();
    }

    public void idleB() {
        idleH();
        for (int i = 0; i < 79; i++) ;
    }

    public void idleC() {
        for (int i = 0; i < 74; i++) ;
        idleI();
    }

    public TagClickListenerF(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleD() {
        for (int i = 0; i < 83; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 92; i++) ;
    }

    public void idleF() {
        for (int i = 0; i < 79; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 27; i++) ;
    }

    public void idleI() {
        for (int i = 0; i < 31; i++) ;
    }

    public void idleH() {
        for (int i = 0; i < 79; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickF(this.fragment, this.params, i);
    }
}
