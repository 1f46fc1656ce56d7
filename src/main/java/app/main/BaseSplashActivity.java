package app.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ads.AdSdk;
import app.cleaner.core.AppCipher;
import app.cleaner.core.PreferenceHelper;

/**
 * Splash base: asks for privacy consent first, then shows the splash ad in {@link #adContainerId()},
 * then the main page. Leaving the splash after consent (ad over, skipped or failed) opens the main page.
 */
public abstract class BaseSplashActivity extends RootActivity {

    /** The key that SplashActivity stores the consent under when the privacy dialog closes. */
    private static final String PRIVACY_KEY = AppCipher.decrypt("");

    private boolean agreed;

    private boolean leaving;

    /** Set once the splash ad has loaded. */
    public boolean loaded;

    private String splashKey;

    public abstract int layoutId();

    public abstract int adContainerId();

    public abstract String splashId();

    public abstract void showMainActivity();

    public abstract void onHandlePrivacy(boolean checkChannel, PrivacyHandler.PrivacyAgreeCallback onAgreePrivacy);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        boolean askPrivacy = !PreferenceHelper.getBoolean(this, PRIVACY_KEY, false);
        onHandlePrivacy(askPrivacy, new PrivacyHandler.PrivacyAgreeCallback() {
            @Override
            public void onAgree() {
                agreed = true;
                loadSplashAd();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
    }

    private void loadSplashAd() {
        ViewGroup container = findViewById(adContainerId());
        splashKey = splashId();
        AdSdk.SplashAds.loadSplash2(this, splashKey, container, new AdListener(this));
    }

    /** Whether the splash ad may take over the screen: consent given and the page still open. */
    public boolean canProceed() {
        return agreed && !isFinishing();
    }

    /** The view the splash ad is shown in. */
    public View getSplashView() {
        return findViewById(adContainerId());
    }

    /** The splash ad id the page loaded. */
    public static String getSplashKey(BaseSplashActivity activity) {
        return activity.splashKey;
    }

    @Override
    public void finish() {
        if (agreed && !leaving) {
            leaving = true;
            showMainActivity();
        }
        super.finish();
    }
}
