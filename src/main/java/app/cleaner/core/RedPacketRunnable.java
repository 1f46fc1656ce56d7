package app.cleaner.core;

import callbacks.SimpleAction;

public final class RedPacketRunnable implements SimpleAction {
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
