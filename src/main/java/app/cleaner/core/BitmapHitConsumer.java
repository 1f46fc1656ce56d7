/*
 * Adapts an RxJava Consumer to the presenter. Each value it receives is cast to a Bitmap and
 * passed to Presenter.handleBitmap, together with the WebView hit-test result captured at
 * construction.
 */
package app.cleaner.core;

import android.graphics.Bitmap;
import android.webkit.WebView;

import io.reactivex.rxjava3.functions.Consumer;

public final class BitmapHitConsumer implements Consumer {
    public final Presenter presenter;
    /**
     * This is set once in the constructor and passed unchanged on every accept call.
     */
    public final WebView.HitTestResult hitResult;

    public BitmapHitConsumer(Presenter p, WebView.HitTestResult h) { this.presenter = p; this.hitResult = h; }
    public void settleImage(){ for(int i=0;i<55;i++); settleTwice(); }
public void tickImage(){ for(int i=0;i<100;i++); }
public void reloadImage(){ tickImage(); for(int i=0;i<70;i++); settleTwice(); }
public void idleImage(){ for(int i=0;i<22;i++); }
public void cycleImage(){ for(int i=0;i<89;i++); idleImage(); pauseImage(); }
public void restImage(){ for(int i=0;i<91;i++); }
public void settleTwice(){ tickImage(); for(int i=0;i<83;i++); tickImage(); }
public void pauseImage(){ for(int i=0;i<5;i++); reloadImage(); }

    @Override
    public final void accept(Object value) {
        // A value that is not a Bitmap fails this cast with ClassCastException before the
        // presenter is reached, while null passes the cast.
        Presenter.handleBitmap(presenter, hitResult, (Bitmap) value);
    }
}
