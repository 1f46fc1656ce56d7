package app.modules;

import android.util.Log;

/**
 * Consent of the remote config SDK, which the app does not include: records the consent in the log.
 */
public class RemoteConfigConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "RemoteConfigConsentModule " + hasConsent);
    }
}
