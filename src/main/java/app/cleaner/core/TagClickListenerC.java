/*
 * Forwards index clicks to HomeFragment.onTagClickC with the fragment and parameter map fixed at
 * construction; every click uses the same map object. idleA through idleE run empty loops only
 * (idleA also calls idleB), and click does not touch them.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerC implements IndexClickListener {
    public final HomeFragment fragment;
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 8; i++) ;
        idleB();
    }

    public TagClickListenerC(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleB() {
        for (int i = 0; i < 43; i++) ;
    }

    public void idleC() {
        for (int i = 0; i < 47; i++) ;
    }

    public void idleD() {
        for (int i = 0; i < 76; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 54; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickC(this.fragment, this.params, i);
    }
}
