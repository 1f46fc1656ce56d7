/*
 * RxJava Consumer that casts each emitted value to String and passes it, with the stored fragment,
 * to HomeFragment.onStringResult. The idle methods form chains of empty loops (idleE calls idleA
 * and idleD, idleC calls idleB, which calls idleF), and accept uses none of them.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class StringConsumer2 implements Consumer {
    public final HomeFragment fragment;

    public void idleA() {
        for (int i = 0; i < 39; i++) ;
        idleG();
    }

    public void idleB() {
        for (int i = 0; i < 43; i++) ;
        idleF();
    }

    public void idleC() {
        for (int i = 0; i < 9; i++) ;
        idleB();
    }

    public void idleD() {
        for (int i = 0; i < 60; i++) ;
        idleF();
    }

    public void idleE() {
        for (int i = 0; i < 39; i++) ;
        idleA();
        idleD();
    }

    public StringConsumer2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void idleF() {
        for (int i = 0; i < 23; i++) ;
    }

    public void idleG() {
        for (int i = 0; i < 52; i++) ;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        HomeFragment.onStringResult(this.fragment, (String) obj);
    }
}
