package app.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ads.AdCallbacks;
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
        AdSdk.SplashAds.loadSplash2(this, splashId(), container, new AdCallbacks.SplashListener() {
            @Override
            public void onSplashAdLoad() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onAdTimeOver() {
                finish();
            }

            @Override
            public void onTimeout() {
                finish();
            }

            @Override
            public void onError(int code, String message) {
                finish();
            }
        });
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
