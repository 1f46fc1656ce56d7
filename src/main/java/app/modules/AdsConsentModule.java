package app.modules;

import android.util.Log;

/**
 * Consent of the ads SDK, which the app does not include: records the consent in the log.
 */
public class AdsConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "AdsConsentModule " + hasConsent);
    }
}
