/*
 * RxJava Consumer that casts each emitted value to MessageEvent and hands it, with the stored
 * fragment, to HomeFragment.handleMessageEvent. idleShort and idleMedium each call idleLong and
 * then run an empty loop.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer3 implements Consumer {
    public final HomeFragment fragment;

    public void idleShort() {
        idleLong();
        for (int i = 0; i < 76; i++) ;
    }

    public void idleMedium() {
        idleLong();
        for (int i = 0; i < 75; i++) ;
    }

    public ResultConsumer3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void idleLong() {
        for (int i = 0; i < 83; i++) ;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        HomeFragment.handleMessageEvent(this.fragment, (MessageEvent) obj);
    }
}
