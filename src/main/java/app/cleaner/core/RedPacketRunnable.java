/*
 * RxJava Action holding a RedPacketPresenter whose run calls the static
 * RedPacketPresenter.runAction, for use where a stream takes an Action callback such as on
 * completion.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Action;

public final class RedPacketRunnable implements Action {
    public final RedPacketPresenter presenter;

    public RedPacketRunnable(RedPacketPresenter redPacketPresenter) {
        this.presenter = redPacketPresenter;
    }

    public void checkKey() {
        for (int i = 0; i < 36; i++) {
        }
    }

    @Override
    public final void run() {
        RedPacketPresenter.runAction(this.presenter);
    }
}
