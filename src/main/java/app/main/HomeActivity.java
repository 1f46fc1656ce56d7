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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.abhandroiding.acctsz.R;

import ad.content.AdSdk;
import app.cleaner.core.AdUnitIds;
import app.cleaner.core.AppEventBus;
import app.cleaner.core.AppScanObservers;
import app.cleaner.core.BatteryManagerProvider;
import app.cleaner.core.BottomTabBar;
import app.cleaner.core.CleanActivity;
import app.cleaner.core.CleanFinishEvent;
import app.cleaner.core.DirectoryScanner;
import app.cleaner.core.ExitCleanActivity;
import app.cleaner.core.FileInfo2;
import app.cleaner.core.FloatWindowManager;
import app.cleaner.core.HomeFragment;
import app.cleaner.core.MemoryBoostActivity;
import app.cleaner.core.NotificationActions;
import app.cleaner.core.NotificationToolbar;
import app.cleaner.core.RubbishActivity;
import app.cleaner.core.ShortVideoCleanActivity;
import app.feed.NewsSplashFragment;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * The main page: hosts {@link HomeFragment} in its container. The fragment is added just after
 * onCreate ({@link DeferredInitRunner}); a short progress bar runs while it loads and the page
 * fades in, and the bar goes once the fragment's view is there ({@link StartupRunner}).
 * The bottom tab bar switches the container between the function list and the news and video
 * feeds of the content layer ({@link AdSdk}), each made on its tab's first tap.
 */
public class HomeActivity extends AppCompatActivity {

    private static final String TAG = "HomeActivity";

    private static final String FRAGMENT_TAG = "home";

    private static final long LOADING_DURATION = 600;

    private static final long READY_CHECK_DELAY = 100;

    private static final int REQUEST_EXIT_CLEAN = 1;

    private static final int TAB_HOME = 0;

    private static final int TAB_NEWS = 1;

    private static final int TAB_VIDEO = 2;

    private static final String[] TAB_TAGS = {FRAGMENT_TAG, "news", "video"};

    private static final String KEY_TAB = "tab";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private View container;

    private ProgressBar loadingBar;

    private ValueAnimator progressAnimator;

    private ValueAnimator fadeAnimator;

    private BottomTabBar tabBar;

    private int currentTab = TAB_HOME;

    private SplashAdManager splashAdManager;

    /** A clean screen closed (CleanFinishEvent): the clean's page chain opens. */
    private Disposable cleanFinished;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The exit/return pop ads of the app's foreground (they stay off while no pop config is set).
        splashAdManager = new SplashAdManager(this);
        // A finished clean opens its launch, splash and result pages (result kind 4).
        cleanFinished = AppEventBus.getDefault().toObservable(CleanFinishEvent.class).subscribe(event ->
                AdRequestFactory.createRequest(new AdConfig(PageKind.RESULT, PageKind.SCAN, PageKind.SPLASH, "clean"),
                        4, null).subscribe(page -> page.start(this)));
        container = findViewById(R.id.fl_home_container);
        loadingBar = findViewById(R.id.pb_home_loading);
        tabBar = findViewById(R.id.home_tab_bar);
        tabBar.initIconId(R.drawable.ic_home_tab_home, R.drawable.ic_home_tab_news, R.drawable.ic_home_tab_video, 0, 0)
                .initSelectedIconId(R.drawable.ic_home_tab_home_selected, R.drawable.ic_home_tab_news_selected,
                        R.drawable.ic_home_tab_video_selected, 0, 0)
                .initItemTextColorId(R.color.home_tab_text)
                .initItemTextSelectedColorId(R.color.home_tab_text_selected)
                .initItemName(R.string.home_tab_home, R.string.home_tab_news, R.string.home_tab_video, 0, 0);
        tabBar.setOnItemClickListener(this::selectTab);
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_TAB, TAB_HOME);
        }
        tabBar.selectedItem(currentTab);
        handler.post(new DeferredInitRunner(this));
        // The permanent notification bar and the floating window start with the main page.
        NotificationToolbar.getInstance(getApplicationContext()).buildNotification();
        FloatWindowManager.getInstance(getApplicationContext()).refreshFloatWidow();
        openNotificationAction(getIntent());
    }

    /** A button of the notification bar opened the main page: its screen opens over it. */
    private void openNotificationAction(Intent intent) {
        int action = intent.getIntExtra(NotificationActions.EXTRA_ACTION, 0);
        Class<?> screen = action == 10001 ? RubbishActivity.class
                : action == 10002 ? MemoryBoostActivity.class
                : action == 10006 ? ShortVideoCleanActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }

    /** Shows the tab's page, hiding the one shown; a feed page is made on its tab's first tap. */
    public void selectTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        if (position == currentTab) {
            Fragment news = manager.findFragmentByTag(TAB_TAGS[position]);
            if (news instanceof NewsSplashFragment) {
                // A tap on the news tab while it shows refreshes the feed's current tab.
                AdSdk.FragmentFactory.preload((NewsSplashFragment) news);
            }
            return;
        }
        Fragment shown = manager.findFragmentByTag(TAB_TAGS[currentTab]);
        Fragment target = manager.findFragmentByTag(TAB_TAGS[position]);
        FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
            shown.setUserVisibleHint(false);
        }
        if (target == null) {
            transaction.add(R.id.fl_home_container, createTab(position), TAB_TAGS[position]);
        } else {
            transaction.show(target);
            target.setUserVisibleHint(true);
        }
        transaction.commitAllowingStateLoss();
        currentTab = position;
        tabBar.selectedItem(position);
    }

    /** News: the news host with its tabbed feed; video: the immersive video feed. */
    private Fragment createTab(int position) {
        if (position == TAB_NEWS) {
            return AdSdk.FragmentFactory.createFragment(AdUnitIds.HM_FEED_NEWS_AD_ID);
        }
        if (position == TAB_VIDEO) {
            return AdSdk.ContentLoader.getFragment(AdUnitIds.HM_TAB_VIDEO_ID);
        }
        return new HomeFragment();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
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

    /** "Clean" on the exit-clean screen cleans the junk (see {@link #cleanJunk()}); closing it leaves the app. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EXIT_CLEAN) {
            return;
        }
        if (resultCode == RESULT_OK) {
            cleanJunk();
        } else {
            finish();
        }
    }

    /** The exit clean: the junk scan's apk, temp and log files are deleted, then the clean animation shows their size. */
    private void cleanJunk() {
        DirectoryScanner scanner = BatteryManagerProvider.getInstance(this).getDirectoryManager();
        scanner.registerObserver(TAG, new AppScanObservers.DirectoryObserver() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(ArrayList<FileInfo2> files) {
                scanner.unregisterObserver(TAG);
                ArrayList<String> paths = new ArrayList<>();
                long size = 0;
                for (FileInfo2 file : files) {
                    if (file.getType() != FileInfo2.TYPE_AD) {
                        paths.add(file.getPath());
                        size += file.getFileSize();
                    }
                }
                scanner.startCleanDirectory(paths);
                startActivity(new Intent(HomeActivity.this, CleanActivity.class)
                        .putExtra(CleanActivity.EXTRA_CLEAN_SIZE, size));
            }
        });
        scanner.startScanDirectory(null, null);
    }

    /** Leaving the main page shows the exit pop's second ad first, when there is one. */
    @Override
    public void finish() {
        splashAdManager.showFallbackAd(super::finish);
    }

    @Override
    protected void onDestroy() {
        cleanFinished.dispose();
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
