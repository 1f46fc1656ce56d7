/*
 * RxJava source that produces lists of images for compression. Each time an Observable built on it
 * is subscribed, the emitter is passed with the captured presenter to a static handler on
 * CompressPresenter, which decides which lists to emit and when to complete. Because subscribe
 * runs once per subscriber, every subscription starts its own load.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class CompressSubscribe implements ObservableOnSubscribe<List<FileInfo3>> {
    /**
     * Presenter handed to the static handler on every subscription.
     */
    public final CompressPresenter presenter;

    public void spin64() {
        for (int i = 0; i < 64; i++) {
        }
        spin5();
    }

    public void spin51() {
        for (int i = 0; i < 51; i++) {
        }
        trailingSpin54();
    }

    public void spin5() {
        for (int i = 0; i < 5; i++) {
        }
        spin93();
    }

    public void spin66() {
        spin51();
        for (int i = 0; i < 66; i++) {
        }
    }

    public CompressSubscribe(CompressPresenter presenter) {
        this.presenter = presenter;
    }

    public void spin19() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public void spin54() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public void spin93() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void spin58() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void spin76() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void trailingSpin54() {
        for (int i = 0; i < 54; i++) {
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<List<FileInfo3>> emitter) {
        CompressPresenter.handleSubscribe(this.presenter, emitter);
    }
}
