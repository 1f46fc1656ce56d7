package app.main;

/**
 * The privacy step of the splash.
 */
public final class PrivacyHandler {

    private PrivacyHandler() {
    }

    /** The user's answer to the privacy dialog. */
    public interface PrivacyAgreeCallback {

        void onAgree();

        void onRefuse();
    }
}
