/*
 * RxJava Consumer that forwards each emitted value, cast to Boolean, to
 * HomeFragment.onBooleanResult together with the fragment and source string fixed at construction.
 * The idle methods only run empty loops and call each other (idleA calls idleB, which calls
 * idleF); accept reaches none of them.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class BooleanConsumer implements Consumer {
    public final HomeFragment fragment;
    /**
     * Passed unchanged with every result to onBooleanResult.
     */
    public final String source;

    public void idleA() {
        idleB();
        for (int i = 0; i < 98; i++) ;
        idleB();
    }

    public void idleB() {
        for (int i = 0; i < 67; i++) ;
        idleF();
    }

    public BooleanConsumer(HomeFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    public void idleC() {
        for (int i = 0; i < 66; i++) ;
    }

    public void idleD() {
        for (int i = 0; i < 57; i++) ;
    }

    public void idleE() {
        for (int i = 0; i < 82; i++) ;
    }

    public void idleF() {
        for (int i = 0; i < 93; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 40; i++) ;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        HomeFragment.onBooleanResult(this.fragment, this.source, (Boolean) obj);
    }
}
