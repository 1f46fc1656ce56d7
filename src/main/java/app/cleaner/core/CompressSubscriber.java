/*
 * RxJava source that emits individual FileInfo3 values, not lists, for one CompressActivity. Each
 * subscription passes the emitter and the captured activity to
 * CompressActivity.handleCompressEmit, which supplies the items and ends the stream.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CompressSubscriber implements ObservableOnSubscribe<FileInfo3> {
    public final CompressActivity activity;

    public void spin71() {
        for (int i = 0; i < 71; i++) {
        }
        spin10();
    }

    public void spin61() {
        spin54();
        for (int i = 0; i < 61; i++) {
        }
    }

    public CompressSubscriber(CompressActivity activity) {
        this.activity = activity;
    }

    public void spin78() {
        for (int i = 0; i < 78; i++) {
        }
    }

    public void spin58() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void spin55() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void spin10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin68() {
        for (int i = 0; i < 68; i++) {
        }
    }

    public void spin54() {
        for (int i = 0; i < 54; i++) {
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<FileInfo3> it) throws Throwable {
        CompressActivity.handleCompressEmit(this.activity, it);
    }
}
