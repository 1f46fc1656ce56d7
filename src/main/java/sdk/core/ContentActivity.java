package sdk.core;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ad.content.AdSdk;

/**
 * The content page: hosts the content fragment (the video feed) for the key it is started with.
 */
public class ContentActivity extends AppCompatActivity {

    public static final String EXTRA_KEY = "content_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), AdSdk.ContentLoader.getFragment(getIntent().getStringExtra(EXTRA_KEY)))
                    .commitAllowingStateLoss();
        }
    }
}
