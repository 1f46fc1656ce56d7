package app.modules;

import android.util.Log;

/**
 * Consent of the push SDK, which the app does not include: records the consent in the log.
 */
public class PushConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "PushConsentModule " + hasConsent);
    }
}
