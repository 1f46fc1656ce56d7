package app.modules;

import android.util.Log;

/**
 * Consent of the crash reporting SDK, which the app does not include: records the consent in the log.
 */
public class CrashReportingConsentModule implements ConsentModule {

    @Override
    public void onConsentChanged(boolean hasConsent) {
        Log.d("ConsentModule", "CrashReportingConsentModule " + hasConsent);
    }
}
