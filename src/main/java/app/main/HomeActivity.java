package app.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.abhandroiding.acctsz.R;

import app.cleaner.core.CleanActivity;
import app.cleaner.core.ExitCleanActivity;
import app.cleaner.core.HomeFragment;

/**
 * The main page: hosts {@link HomeFragment} in its container. The fragment is added just after
 * onCreate ({@link DeferredInitRunner}); a short progress bar runs while it loads and the page
 * fades in, and the bar goes once the fragment's view is there ({@link StartupRunner}).
 */
public class HomeActivity extends AppCompatActivity {

    private static final String TAG = "HomeActivity";

    private static final String FRAGMENT_TAG = "home";

    private static final long LOADING_DURATION = 600;

    private static final long READY_CHECK_DELAY = 100;

    private static final int REQUEST_EXIT_CLEAN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private View container;

    private ProgressBar loadingBar;

    private ValueAnimator progressAnimator;

    private ValueAnimator fadeAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The exit/return pop ads of the app's foreground (they stay off while no pop config is set).
        new SplashAdManager(this);
        container = findViewById(R.id.fl_home_container);
        loadingBar = findViewById(R.id.pb_home_loading);
        handler.post(new DeferredInitRunner(this));
    }

    /** Adds the home fragment (unless it is back from a saved state) and starts the loading animations. */
    public void startLoading() {
        if (isFinishing()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_home_container, new HomeFragment(), FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
        progressAnimator = ValueAnimator.ofInt(0, loadingBar.getMax());
        progressAnimator.setDuration(LOADING_DURATION);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();

        container.setAlpha(0f);
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
        fadeAnimator.setDuration(LOADING_DURATION);
        fadeAnimator.addUpdateListener(new AnimatorUpdateHandler(this));
        fadeAnimator.start();

        handler.postDelayed(new StartupRunner(this), LOADING_DURATION);
    }

    private boolean isReady() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return fragment != null && fragment.getView() != null
                && (progressAnimator == null || !progressAnimator.isRunning());
    }

    /** Hides the progress bar once the home fragment shows; checks again a little later otherwise. */
    public static void checkReady(HomeActivity owner) {
        if (owner.isFinishing() || owner.isDestroyed()) {
            return;
        }
        if (owner.isReady()) {
            owner.loadingBar.setVisibility(View.GONE);
            owner.container.setAlpha(1f);
        } else {
            owner.handler.postDelayed(new StartupRunner(owner), READY_CHECK_DELAY);
        }
    }

    /** The page's fade-in. */
    public static void onAnimate(HomeActivity owner, ValueAnimator animation) {
        owner.container.setAlpha((Float) animation.getAnimatedValue());
    }

    /** The loading progress. */
    public static void onProgress(HomeActivity owner, ValueAnimator animation) {
        owner.loadingBar.setProgress((Integer) animation.getAnimatedValue());
    }

    /** An activity was created while the home page is open (see {@link ActivityCreatedListener}). */
    public static void handleActivity(HomeActivity owner, Activity activity) {
        Log.d(TAG, "activity created: " + activity.getClass().getName());
    }

    /** Leaving the main page goes through the exit-clean screen. */
    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitCleanActivity.class), REQUEST_EXIT_CLEAN);
    }

    /** "Clean" on the exit-clean screen runs the clean animation; closing it leaves the app. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EXIT_CLEAN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, CleanActivity.class));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        super.onDestroy();
    }
}
