package app.cleaner.core;

import android.view.View;
import android.view.ViewTreeObserver;

/** Tells a listener once, when a view is about to be drawn for the first time. */
public class FirstDrawNotifier {
    public static void notifyFirstDraw(final View view, final IFirstDrawListener listener) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                listener.onFirstDrawFinish();
                return true;
            }
        });
    }

    public interface IFirstDrawListener {
        void onFirstDrawFinish();
    }
}
