/*
 * Hands each index click to HomeFragment.onTagClickE along with the fragment and parameter map
 * stored at construction. Ten idle methods run empty loops of fixed length; idleA, idleB and idleC
 * end by calling idleH, idleG and idleF respectively. None of them changes state or is called from
 * click.
 */
package app.cleaner.core;

import java.util.HashMap;

public final class TagClickListenerE implements IndexClickListener {
    public final HomeFragment fragment;
    /**
     * A raw HashMap kept by reference, so the handler sees its contents as they are when the click
     * happens.
     */
    public final HashMap params;

    public void idleA() {
        for (int i = 0; i < 47; i++) ;
        idleH();
    }

    public void idleB() {
        for (int i = 0; i < 12; i++) ;
        idleG();
    }

    public void idleC() {
        for (int i = 0; i < 65; i++) ;
        idleF();
    }

    public TagClickListenerE(HomeFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    public void idleD() {
        for (int i = 0; i < 10; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 96; i++) ;
    }

    public void idleF() {
        for (int i = 0; i < 74; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 76; i++) ;
    }

    public void idleH() {
        for (int i = 0; i < 13; i++) ;
    }

    public void idleI() {
        for (int i = 0; i < 79; i++) ;
    }

    public void idleJ() {
        for (int i = 0; i < 32; i++) ;
    }

    @Override
    public final void click(int i) {
        HomeFragment.onTagClickE(this.fragment, this.params, i);
    }
}
