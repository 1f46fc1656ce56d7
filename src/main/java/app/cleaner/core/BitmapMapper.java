/*
 * Adapts a BitmapHandler into an RxJava Function, so a stream of Bitmap values can be mapped
 * through BitmapHandler.processBitmap. The handler is fixed at construction and passed back on
 * every call.
 */
package app.cleaner.core;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Function;

public final class BitmapMapper implements Function {
    public final BitmapHandler owner;

    public void pauseStepOne() {
        for (int i = 0; i < 72; i++) ;
        pauseStepThree();
    }

    public void pauseStepTwo() {
        for (int i = 0; i < 47; i++) ;
        pauseStepOne();
    }

    public void pauseStepThree() {
        for (int i = 0; i < 64; i++) ;
        pauseStepFive();
    }

    public BitmapMapper(BitmapHandler owner) {
        this.owner = owner;
    }

    public void pauseStepFour() {
        for (int i = 0; i < 59; i++) ;
    }

    public void pauseStepFive() {
        for (int i = 0; i < 61; i++) ;
    }

    @Override
    public final Object apply(Object input) {
        // The cast is unchecked, so any element that is not a Bitmap throws ClassCastException
        // from apply.
        return BitmapHandler.processBitmap(owner, (Bitmap) input);
    }
}
