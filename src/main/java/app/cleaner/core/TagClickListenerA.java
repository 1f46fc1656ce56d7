/*
 * IndexClickListener that forwards the clicked index, the fragment and the raw parameter map
 * captured at construction to HomeFragment.onTagClickA. The idle methods run empty loops only;
 * idleA and idleB each end in idleF, and click calls none of them.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerA implements IndexClickListener {
    public final HomeFragment fragment;
    /**
     * Kept by reference rather than copied, so the click handler sees any later changes the map's
     * owner makes.
     */
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 56; i++) ;
        idleF();
    }

    public void idleB() {
        for (int i = 0; i < 57; i++) ;
        idleF();
    }

    public TagClickListenerA(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleC() {
        for (int i = 0; i < 57; i++) ;
    }

    public void idleD() {
        for (int i = 0; i < 45; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 73; i++) ;
    }

    public void idleF() {
        for (int i = 0; i < 51; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickA(this.fragment, this.params, i);
    }
}
