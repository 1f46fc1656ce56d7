package app.main;

/** An activity that can ask the user to confirm a step. */
public interface ConfirmHost {

    void showConfirm(ConfirmListener listener);

    /** Told whether the user confirmed. */
    interface ConfirmListener {
        void onResult(boolean result);
    }
}
