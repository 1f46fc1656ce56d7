package app.modules;

import android.util.Log;

/**
 * Consent of the analytics SDK, which the app does not include: records the consent in the log.
 */
public class AnalyticsConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "AnalyticsConsentModule " + hasConsent);
    }
}
