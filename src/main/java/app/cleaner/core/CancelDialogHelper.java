package app.cleaner.core;

/** Holds the callback a dialog's cancel runs. */
public final class CancelDialogHelper {
    private CancelDialogHelper() {
    }

    public interface CancleCallBBack {
        void call();
    }
}
