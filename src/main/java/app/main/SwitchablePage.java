package app.main;

/** A page that can hold back its own appearance until its ad shows. */
public interface SwitchablePage {

    void prepare();

    boolean hasTransition();

    void setCallback(Callback callback);

    /** Told when the page's ad shows, so the page can be switched to. */
    interface Callback {
        void onAdShow();
    }
}
