package app.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.consent.ConsentStore;

/**
 * The consent screen: Agree or Refuse is written to the ConsentStore, handed on to the SDK
 * modules in the background (ConsentListener), and the screen closes.
 */
public class ConsentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_consent);
        findViewById(R.id.main_consent_agree).setOnClickListener(new ClickHandler(this));
        findViewById(R.id.main_consent_refuse).setOnClickListener(new ClickHandler(this));
    }

    public static void onConsentClick(ConsentActivity activity, View view) {
        boolean agreed = view.getId() == R.id.main_consent_agree;
        ConsentStore store = AppInstance.getInstance().getConsentStore();
        store.setGdprConsent(agreed);
        store.setAdPersonalization(agreed);
        new ConsentListener(agreed).dispatchInBackground();
        activity.finish();
    }
}
