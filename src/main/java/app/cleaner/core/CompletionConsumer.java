/*
 * Adapts an RxJava Consumer to CleanFileManager.forwardInitResult. Each item delivered to accept
 * is cast to CleanEvent and handed on with the owning manager. The other methods run empty counted
 * loops and change no state.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class CompletionConsumer implements Consumer {
    public final CleanFileManager owner;

    public CompletionConsumer(CleanFileManager owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) {
        // A non-CleanEvent item throws ClassCastException here, and the exception propagates out
        // of accept to whatever invoked it.
        CleanFileManager.forwardInitResult(owner, (CleanEvent) item);
    }

    /**
     * 67 iterations plus pauseCompletionD's 53 gives 120.
     */
    public void settleCompletion() {
        for (int i = 0; i < 67; i++) {
        }
        pauseCompletionD();
    }

    public void finishCompletion() {
        for (int i = 0; i < 95; i++) {
        }
        pauseCompletionA();
    }

    public void pauseCompletionA() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void pauseCompletionB() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void pauseCompletionC() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void pauseCompletionD() {
        for (int i = 0; i < 53; i++) {
        }
    }

    public void pauseCompletionE() {
        for (int i = 0; i < 96; i++) {
        }
    }
}
