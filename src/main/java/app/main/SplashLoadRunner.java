/*
 * Runnable that runs the AdListener readiness check through AdListener.proceed.
 */
package app.main;

public final class SplashLoadRunner implements Runnable {
    public final AdListener adListener;


    public SplashLoadRunner(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override

    public final void run() {
        AdListener.proceed(adListener);
    }


}
