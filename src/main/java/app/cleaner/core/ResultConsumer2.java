/*
 * Acts as an RxJava Consumer for CleanEvent items. Each accepted item goes to
 * CleanFileManager.runDeleteCallBack together with the manager, the list and the JobCallback
 * captured at construction. The pauseResult and settleResult methods are empty loops.
 */
package app.cleaner.core;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

// 垃圾清除 任务 观察者 正常 往下传递了 扫描进度结果
public final class ResultConsumer2 implements Consumer {
    public final CleanFileManager owner;
    public final List items;
    public final JobCallback callback;

    public ResultConsumer2(CleanFileManager owner, List items, JobCallback callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) {
        // A non-CleanEvent item throws ClassCastException before the manager is reached.
        CleanFileManager.runDeleteCallBack(owner, items, callback, (CleanEvent) item);
    }

    /**
     * pauseResultB's 98 runs first, then 70, for 168.
     */
    public void pauseResultA() {
        pauseResultB();
        for (int i = 0; i < 70; i++) {
        }
    }

    public void settleResult() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void pauseResultB() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void pauseResultC() {
        for (int i = 0; i < 22; i++) {
        }
    }
}
