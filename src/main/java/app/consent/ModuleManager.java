/*
 * Process-wide singleton that, when first built, sets limit-ad-tracking from the stored
 * ad-personalization consent and registers a fixed set of consent modules. It then forwards each
 * consent change to all modules on a background executor. Dispatch is skipped when the ad
 * configuration check reports the feature off, or when construction failed.
 */
package app.consent;

import app.sdk.AdTrackingSettings;
import app.main.AppInstance;
import app.main.BaseSdkApplication;

import app.ads.AdSdk;

import app.modules.AdsConsentModule;
import app.modules.AnalyticsConsentModule;
import app.modules.AttributionConsentModule;
import app.modules.ConsentModule;
import app.modules.CrashReportingConsentModule;
import app.modules.MediationConsentModule;
import app.modules.MessagingConsentModule;
import app.modules.PushConsentModule;
import app.modules.RemoteConfigConsentModule;

import app.log.Logger;
import app.strings.StringDecoder;
import app.threading.AppExecutors;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class ModuleManager {

    private static volatile ModuleManager instance;
    private final Set<ConsentModule> modules = new HashSet<>();
    /**
     * Becomes true only after every module was added; it stays false if anything in the
     * constructor throws.
     */
    private boolean initialized = false;

    private ModuleManager() {
        try {
            // Only an explicit false consent limits tracking: a null (never set) or true value
            // passes false here.
            AdTrackingSettings.getInstance().setLimitAdTracking(
                    BaseSdkApplication.getInstance(),
                    Boolean.FALSE.equals(AppInstance.getInstance().getConsentStore().getAdPersonalization())
            );

            modules.add(new AnalyticsConsentModule());
            modules.add(new AdsConsentModule());

            modules.add(new AttributionConsentModule());
            modules.add(new CrashReportingConsentModule());
            modules.add(new MessagingConsentModule());
            modules.add(new MediationConsentModule());
            modules.add(new PushConsentModule());
            modules.add(new RemoteConfigConsentModule());

            initialized = true;
        } catch (Throwable t) {
            Logger.error(StringDecoder.decode(""));
        }
    }

    public static ModuleManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ModuleManager.class) {
                if (instance == null) {
                    instance = new ModuleManager();
                }
            }
        }
        return instance;
    }

    private void dispatchToModules(boolean hasConsent) {
        // HashSet order is unspecified, so modules must not rely on being notified in any
        // particular order.
        for (ConsentModule module : modules) {
            module.onConsentChanged(hasConsent);
        }
    }

    public void notifyModules(boolean hasConsent) {
        // Stop when the check reports the feature as disabled; if the check fails, carry on.
        try {
            if (!AdSdk.AdConfigQuery.isEnabled(BaseSdkApplication.getInstance())) {
                Logger.debug(StringDecoder.decode(""));
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(StringDecoder.decode(""));
        }

        if (!initialized) {
            Logger.debug(StringDecoder.decode(""));
            return;
        }

        Executor executor = AppExecutors.getInstance().getExecutors().background();
        // Modules run on the background executor; the caller does not wait for them.
        executor.execute(() -> dispatchToModules(hasConsent));
    }
}
