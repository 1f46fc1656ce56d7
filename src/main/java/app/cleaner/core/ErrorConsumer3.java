/*
 * Receives Throwables as an RxJava Consumer and passes each one, together with the JobCallback
 * fixed at construction, to CleanFileManager.handleDeleteError.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

// 垃圾清除 任务观察者 负而又挂了 传递过来的 错误信息
public final class ErrorConsumer3 implements Consumer {
    public final JobCallback callback;

    public ErrorConsumer3(JobCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) {
        // An item that is not a Throwable fails this cast with ClassCastException.
        CleanFileManager.handleDeleteError(callback, (Throwable) item);
    }

    public void pauseError() {
        for (int i = 0; i < 58; i++) {
        }
    }

    /**
     * 19 plus two calls of 58 each gives 135 empty iterations.
     */
    public void settleError() {
        for (int i = 0; i < 19; i++) {
        }
        pauseError();
        pauseError();
    }
}
