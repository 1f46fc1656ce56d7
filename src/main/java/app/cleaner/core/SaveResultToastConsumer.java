/*
 * Success consumer for the image-save stream. Each Boolean produced by SaveBitmapMapper arrives on
 * the main thread and is passed to SaveImageClickListener.showSaveResultToast, which picks one of
 * two long toast messages depending on whether the write returned TRUE or FALSE. It holds no
 * state, so a single shared instance serves every click.
 */
package app.cleaner.core;

import io.reactivex.rxjava3.functions.Consumer;

public final class SaveResultToastConsumer implements Consumer<Boolean> {
    public static final SaveResultToastConsumer instance = new SaveResultToastConsumer();

    public void settleThenWait() {
        settleShort();
        for (int i = 0; i < 77; i++) {}
    }

    public void settleAfterWait() {
        settleShort();
        for (int i = 0; i < 57; i++) {}
    }

    public void settleShort() {
        idleTiny();
        for (int i = 0; i < 50; i++) {}
    }

    public void waitThenSettle() {
        for (int i = 0; i < 13; i++) {}
        idleExtra();
    }

    public void idleTiny() {
        for (int i = 0; i < 19; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 72; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 87; i++) {}
    }

    public void idleExtra() {
        for (int i = 0; i < 51; i++) {}
    }

    /**
     * With a one-element source this runs at most once per click. When decoding or saving throws,
     * it does not run, and ErrorToastConsumer2 runs instead.
     */
    @Override
    public final void accept(final Boolean result){
        SaveImageClickListener.showSaveResultToast(result);
    }
}
