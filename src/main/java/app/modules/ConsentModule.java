package app.modules;

/**
 * A third-party SDK module that is told when the user's consent changes.
 */
public interface ConsentModule {

    void onConsentChanged(boolean hasConsent);
}
