package app.modules;

import android.util.Log;

/**
 * Consent of the mediation SDK, which the app does not include: records the consent in the log.
 */
public class MediationConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "MediationConsentModule " + hasConsent);
    }
}
