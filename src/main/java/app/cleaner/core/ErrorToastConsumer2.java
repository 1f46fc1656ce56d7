/*
 * Error consumer of the image-save stream built in SaveImageClickListener.onClick. Because of
 * observeOn, it receives failures on the main thread. It passes them to showErrorToast, which
 * shows a fixed long toast message.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorToastConsumer2 implements Consumer<Throwable> {
    public static final ErrorToastConsumer2 instance = new ErrorToastConsumer2();

    public void idleMedium() {
        for (int i = 0; i < 69; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 95; i++) {}
    }

    public void idleExtra() {
        for (int i = 0; i < 91; i++) {}
    }

    @Override
    public final void accept(final Throwable t){
        SaveImageClickListener.showErrorToast(t);
    }
}
