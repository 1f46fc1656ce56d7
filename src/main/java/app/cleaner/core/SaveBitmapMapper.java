/*
 * Second mapping stage of the image-save pipeline built in SaveImageClickListener.onClick. It
 * takes the Bitmap produced by DecodeBitmapMapper and writes it through the listener's
 * storeBitmap, which calls the activity's saveFile and yields TRUE or FALSE. Because saveFile
 * catches exceptions thrown inside its try block, a failed write there reaches the stream as FALSE
 * rather than as an error.
 */
package app.cleaner.core;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Function;

public final class SaveBitmapMapper implements Function<Bitmap, Boolean> {
    public final SaveImageClickListener parent;

    public void settleThenWait() {
        idleShort();
        for (int i = 0; i < 21; i++) {}
        idleExtra();
    }

    public void settleMedium() {
        for (int i = 0; i < 55; i++) {}
        settleShort();
    }

    public void idleMedium() {
        for (int i = 0; i < 57; i++) {}
    }

    public void settleShort() {
        idleMedium();
        for (int i = 0; i < 55; i++) {}
        settleThenWait();
    }

    public void idleExtra() {
        idleShort();
        for (int i = 0; i < 36; i++) {}
        idleLong();
    }

    public SaveBitmapMapper(final SaveImageClickListener parent) {
        this.parent = parent;
    }

    public void idleShort() {
        for (int i = 0; i < 29; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 61; i++) {}
    }

    /**
     * The returned value must not be null, since RxJava's map rejects null values. saveFile only
     * returns Boolean.TRUE or Boolean.FALSE, or throws.
     */
    @Override
    public final Boolean apply(final Bitmap bitmap){
        return SaveImageClickListener.saveBitmap(parent, bitmap);
    }
}
