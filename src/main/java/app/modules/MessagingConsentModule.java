package app.modules;

import android.util.Log;

/**
 * Consent of the messaging SDK, which the app does not include: records the consent in the log.
 */
public class MessagingConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "MessagingConsentModule " + hasConsent);
    }
}
