package app.modules;

import android.util.Log;

/**
 * Consent of the attribution SDK, which the app does not include: records the consent in the log.
 */
public class AttributionConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "AttributionConsentModule " + hasConsent);
    }
}
