package app.facade;

/** Listener interfaces of the app's facade. */
public final class Callbacks {

    private Callbacks() {
    }

    /** The outcome of a step the facade was asked to take. */
    public interface ResultListener {
        void onResult(boolean success);
    }

    /** Told whether the user went through with an ad dialog (see app.main.ConfirmActions). */
    public interface ConfirmListener {
        void onSuccess();

        void onFailure();
    }
}
