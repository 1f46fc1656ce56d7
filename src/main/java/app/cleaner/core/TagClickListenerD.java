/*
 * Forwards index clicks to HomeFragment.onTagClickD, supplying the fragment and raw HashMap given
 * to the constructor. The idle methods are empty loops, with idleA calling idleD first, and they
 * change no state and take no part in click handling.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerD implements IndexClickListener {
    public final HomeFragment fragment;
    public final HashMap params;

    public void idleA() {
        idleD();
        for (int i = 0; i < 47; i++) ;
    }

    public TagClickListenerD(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleB() {
        for (int i = 0; i < 75; i++) ;
    }

    public void idleC() {
        for (int i = 0; i < 17; i++) ;
    }

    public void idleD() {
        for (int i = 0; i < 87; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 89; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickD(this.fragment, this.params, i);
    }
}
