/*
 * First mapping stage of the image-save pipeline. It turns the string taken from the WebView hit
 * test into a Bitmap by calling back into the owning SaveImageClickListener, whose private
 * decodeBitmap in turn calls the activity's webData2bitmap.
 */
package app.cleaner.core;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Function;

public final class DecodeBitmapMapper implements Function<String, Bitmap> {
    public final SaveImageClickListener parent;

    public void settleShort() {
        idleMedium();
        for (int i = 0; i < 24; i++) {}
    }

    public DecodeBitmapMapper(final SaveImageClickListener parent) {
        this.parent = parent;
    }

    public void idleShort() {
        for (int i = 0; i < 26; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 93; i++) {}
    }

    /**
     * Runs on the io scheduler chosen in SaveImageClickListener.onClick. Any exception thrown
     * while decoding is turned by the map operator into an error signal for the stream.
     */
    @Override
    public final Bitmap apply(final String data){
        return SaveImageClickListener.decodeData(parent, data);
    }
}
