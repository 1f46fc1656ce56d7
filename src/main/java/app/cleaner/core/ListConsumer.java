/*
 * Raw-typed RxJava Consumer that casts each emitted item to List and hands it, with the stored
 * RedPacketPresenter, to the static RedPacketPresenter.onListEmitted.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ListConsumer implements Consumer {
    public final RedPacketPresenter presenter;

    public ListConsumer(RedPacketPresenter redPacketPresenter) {
        this.presenter = redPacketPresenter;
    }

    public void prefetchRows() {
        for (int i = 0; i < 13; i++) {
        }
    }

    public void releaseRows() {
        for (int i = 0; i < 18; i++) {
        }
    }

    @Override
    public final void accept(Object obj) {
        // A non-List emission throws ClassCastException here, before the presenter sees it.
        RedPacketPresenter.onListEmitted(this.presenter, (List) obj);
    }
}
