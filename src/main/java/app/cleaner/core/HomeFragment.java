/*
 * Builds the home page's function rows, each with its own click handler. Every handler first
 * reports an analytics event through reportFunClick and only then launches a screen. Most screens
 * open with a request code, and each launch carries its source tag. A shortcut in the activity's
 * launch intent is posted to the main handler as a ShortcutIntentTask. Battery saver opens only
 * when the job run through JobRunner ends TRUE, and onRewardAdClosed ends it that way once the
 * reward video closes. The reward video is preloaded when the view is created.
 */
package app.cleaner.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;

import app.main.ConsentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home page: the list of the app's functions (junk clean, memory boost, battery, WeChat clean,
 * uninstall apps, pictures, CPU cooler). A function's click reports its event and opens its screen
 * (the start*ForResult launchers, which shortcuts and deep links reach too, see ShortcutIntentTask);
 * the battery saver goes through the deep-clean reward video first (JobDispatcher), and opens once
 * the video closes or there is none (AdClosedListener).
 */
public class HomeFragment extends Fragment {

    /**
     * Tag used by all of this page's debug logs.
     */
    private static final String TAG = "HomeFragment";

    /** Event ids of the clicks on the home functions (the first commit names none for the list). */
    private static final int EVENT_JUNK_CLEAN = 104001;
    private static final int EVENT_MEMORY_BOOST = 104002;
    private static final int EVENT_BATTERY = 104003;
    private static final int EVENT_WECHAT_CLEAN = 104004;
    private static final int EVENT_UNINSTALL = 104005;
    private static final int EVENT_PICTURES = 104006;
    private static final int EVENT_CPU_COOLER = 104007;
    private static final int EVENT_AUDIO = 104008;
    private static final int EVENT_SIMILAR_PICTURES = 104009;
    private static final int EVENT_SAME_IMAGES = 104010;
    private static final int EVENT_RED_PACKETS = 104011;
    private static final int EVENT_NOTIFICATION_BAR = 104012;
    private static final int EVENT_ANIMATION = 104013;
    private static final int EVENT_CONSENT = 104014;
    private static final int EVENT_SPEED_OPTIMIZE = 104015;
    private static final int EVENT_NOXIOUS = 104016;
    private static final int EVENT_NETWORK_BOOST = 104017;

    /** WeChat files were cleaned (see CleanWxActivity). */
    private static final int MESSAGE_WX_CLEANED = 1104;

    /** The source tag of the launches made by the page's own function list. */
    private static final String SOURCE_HOME = "home";

    /**
     * One request code for each screen launched through startForResult.
     */
    private static final int REQUEST_RUBBISH = 1;
    private static final int REQUEST_MEMORY = 2;
    private static final int REQUEST_CPU_COOLER = 3;
    private static final int REQUEST_BATTERY = 4;
    private static final int REQUEST_WX = 5;
    private static final int REQUEST_SHORT_VIDEO = 6;
    private static final int REQUEST_NETWORK = 7;

    /**
     * The adapter gets this same list object, so refilling it in initFunList changes what the
     * adapter shows.
     */
    private final List<FunInfo> mFunList = new ArrayList<>();
    private HomeFunAdapter mFunAdapter;
    /**
     * Runs the posted shortcut tasks on the main thread. onDestroyView drops any that have not
     * run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardVideoHelper mRewardVideoHelper;

    HomePresenter mPresenter;
    /** The junk size last told (by a shortcut); the junk clean starts with it. */
    long mRubbishSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created again each time the view is created.
        mPresenter = new HomePresenter(this);
        mRewardVideoHelper = new RewardVideoHelper();
        // The video is loaded ahead of time so it can be ready when battery saver is clicked. The
        // load callback only logs its code and message.
        mRewardVideoHelper.loadDeepCleanAd(getActivity(),
                (code, msg) -> Log.d(TAG, "deep clean video: " + code + " " + msg));
        // The rows must exist before the adapter is created. params() reads resources, so the
        // fragment must be attached.
        initFunList();
        RecyclerView recyclerView = view.findViewById(R.id.rv_home_fun);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFunAdapter = new HomeFunAdapter(getContext(), R.layout.item_home_fun, mFunList);
        recyclerView.setAdapter(mFunAdapter);
        view.findViewById(R.id.tv_home_about).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), AboutUsActivity.class)));
        // A shortcut's data comes from the launch intent of the hosting activity.
        if (getActivity() != null) {
            handleShortcut(getActivity().getIntent());
        }
    }

    private void handleShortcut(Intent intent) {
        if (intent != null) {
            // Posting runs the task on a later pass of the main loop, after this view setup has
            // finished.
            mHandler.post(new ShortcutIntentTask(this, intent));
        }
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending task and message, so no posted shortcut task runs
        // after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initFunList() {
        // Clearing first stops a second call from adding the rows twice.
        mFunList.clear();
        mFunList.add(fun(R.drawable.ic_home_fun_junk_clean, R.string.home_fun_junk_clean,
                R.string.home_fun_junk_clean_desc, new TagClickListenerA(this, params(R.string.home_fun_junk_clean))));
        mFunList.add(fun(R.drawable.ic_home_fun_memory_boost, R.string.home_fun_memory_boost,
                R.string.home_fun_memory_boost_desc, new TagClickListenerB(this, params(R.string.home_fun_memory_boost))));
        mFunList.add(fun(R.drawable.ic_home_fun_battery, R.string.home_fun_battery,
                R.string.home_fun_battery_desc, new TagClickListenerC(this, params(R.string.home_fun_battery))));
        mFunList.add(fun(R.drawable.ic_home_fun_wechat_clean, R.string.home_fun_wechat_clean,
                R.string.home_fun_wechat_clean_desc, new TagClickListenerD(this, params(R.string.home_fun_wechat_clean))));
        mFunList.add(fun(R.drawable.ic_home_fun_uninstall, R.string.home_fun_uninstall,
                R.string.home_fun_uninstall_desc, new TagClickListenerE(this, params(R.string.home_fun_uninstall))));
        mFunList.add(fun(R.drawable.ic_home_fun_pictures, R.string.home_fun_pictures,
                R.string.home_fun_pictures_desc, new TagClickListenerF(this, params(R.string.home_fun_pictures))));
        mFunList.add(fun(R.drawable.ic_home_fun_cpu_cooler, R.string.home_fun_cpu_cooler,
                R.string.home_fun_cpu_cooler_desc, new MenuTagClickListener(this, params(R.string.home_fun_cpu_cooler))));
        // The screens whose place the code does not name.
        mFunList.add(screenFun(R.drawable.ic_home_fun_audio, R.string.home_fun_audio,
                R.string.home_fun_audio_desc, EVENT_AUDIO, AudioManagerActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_similar_pictures, R.string.home_fun_similar_pictures,
                R.string.home_fun_similar_pictures_desc, EVENT_SIMILAR_PICTURES, SimilarPictureActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_same_images, R.string.home_fun_same_images,
                R.string.home_fun_same_images_desc, EVENT_SAME_IMAGES, SameImgFragment.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_red_packets, R.string.home_fun_red_packets,
                R.string.home_fun_red_packets_desc, EVENT_RED_PACKETS, RedPacketWebActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_notification_bar, R.string.home_fun_notification_bar,
                R.string.home_fun_notification_bar_desc, EVENT_NOTIFICATION_BAR, NotificationSettingsActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_animation, R.string.home_fun_animation,
                R.string.home_fun_animation_desc, EVENT_ANIMATION, AnimationActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_consent, R.string.home_fun_consent,
                R.string.home_fun_consent_desc, EVENT_CONSENT, ConsentActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_speed_optimize, R.string.home_fun_speed_optimize,
                R.string.home_fun_speed_optimize_desc, EVENT_SPEED_OPTIMIZE, SpeedOptimizeActivity.class));
        mFunList.add(screenFun(R.drawable.ic_home_fun_noxious, R.string.home_fun_noxious,
                R.string.home_fun_noxious_desc, EVENT_NOXIOUS, NoxiousActivity.class));
        // The params map is built once, so every click reuses the same map.
        HashMap<String, String> networkBoost = params(R.string.home_fun_network_boost);
        mFunList.add(fun(R.drawable.ic_home_fun_network_boost, R.string.home_fun_network_boost,
                R.string.home_fun_network_boost_desc, index -> onNetworkBoostClick(this, networkBoost, index)));
    }

    /**
     * Every row gets the same button text, no animation prefix and no description tip.
     */
    private static FunInfo fun(int iconId, int nameId, int descId, IndexClickListener menuEvent) {
        return new FunInfo(iconId, nameId, descId, menuEvent)
                .setFunNextTextId(R.string.home_fun_next)
                .setAnimPre("")
                .setDescTip("");
    }

    /** A function row that reports its event and opens its screen. */
    private FunInfo screenFun(int iconId, int nameId, int descId, int eventId, Class<?> screen) {
        // The params are built when the row is made, not on each click.
        HashMap<String, String> params = params(nameId);
        return fun(iconId, nameId, descId, index -> onFunClick(eventId, params, index, screen));
    }

    /** The analytics parameters of a function's click: the function's name. */
    private HashMap<String, String> params(int nameId) {
        HashMap<String, String> params = new HashMap<>(1);
        // The value is the resource's entry name; for example, a string named home_fun_pictures
        // gives "home_fun_pictures".
        params.put("fun", getResources().getResourceEntryName(nameId));
        return params;
    }

    /** A click on a function: reports its event; false when the page is no longer shown. */
    private boolean reportFunClick(int eventId, HashMap params) {
        // With no activity, the fragment is detached: nothing is reported and the caller opens
        // nothing.
        if (getActivity() == null) {
            return false;
        }
        // The map arrives as a raw HashMap, so the cast to String keys and values is not checked.
        @SuppressWarnings("unchecked")
        HashMap<String, String> data = params;
        Analytics.onTag(getActivity(), eventId, data);
        return true;
    }

    /** A click on a function: reports its event and opens its screen. */
    private void onFunClick(int eventId, HashMap params, int index, Class<?> screen) {
        // The screen opens without a request code, so no result comes back to this page.
        if (reportFunClick(eventId, params)) {
            startActivity(new Intent(getActivity(), screen));
        }
    }

    /** Junk clean. */
    public static void onTagClickA(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_JUNK_CLEAN, params)) {
            // mRubbishSize is 0 unless something in this package has set it.
            fragment.startRubbishForResult(SOURCE_HOME, false, fragment.mRubbishSize);
        }
    }

    /** Memory boost. */
    public static void onTagClickB(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_MEMORY_BOOST, params)) {
            fragment.startMemoryForResult(SOURCE_HOME, false);
        }
    }

    /** Battery saver: after the deep-clean reward video (see handleJob, onBooleanResult). */
    public static void onTagClickC(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_BATTERY, params)) {
            // Nothing opens here. onBooleanResult opens battery saver later, and only for a TRUE
            // result.
            JobRunner.startJobWithCallBack(new JobDispatcher(fragment))
                    .subscribe(new BooleanConsumer(fragment, SOURCE_HOME));
        }
    }

    /** WeChat clean. */
    public static void onTagClickD(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_WECHAT_CLEAN, params)) {
            fragment.startWXForResult(SOURCE_HOME);
        }
    }

    /** Uninstall apps. */
    public static void onTagClickE(HomeFragment fragment, HashMap params, int index) {
        // Uninstall and pictures use the plain onFunClick path, so these screens open without a
        // request code.
        fragment.onFunClick(EVENT_UNINSTALL, params, index, AppUninstallActivity.class);
    }

    /** Pictures. */
    public static void onTagClickF(HomeFragment fragment, HashMap params, int index) {
        fragment.onFunClick(EVENT_PICTURES, params, index, CompressActivity.class);
    }

    /** CPU cooler. */
    public static void onMenuTagClick(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_CPU_COOLER, params)) {
            fragment.startCpuCoolerForResult(SOURCE_HOME, false);
        }
    }

    /** Network boost: the launcher its shortcut uses (the shortcut's names are hidden). */
    public static void onNetworkBoostClick(HomeFragment fragment, HashMap params, int index) {
        if (fragment.reportFunClick(EVENT_NETWORK_BOOST, params)) {
            fragment.startNetworkOptimizationForResult(SOURCE_HOME);
        }
    }

    /** The screen's intent with the launch's source (the extras' keys are hidden). */
    private Intent screen(Class<?> screen, String source) {
        // Every launcher adds its source to the intent through this helper.
        return new Intent(getActivity(), screen).putExtra(AppCipher.decrypt(""), source);
    }

    private void startForResult(Intent intent, int requestCode) {
        if (getActivity() == null) {
            return;
        }
        // The result comes back to this fragment with the given request code. With no activity,
        // the launch is dropped silently.
        startActivityForResult(intent, requestCode);
    }

    public void startRubbishForResult(String source, boolean isAutoClean, long rubbishSize) {
        // The junk screen gets three values: the source, the auto-clean flag and the last known
        // junk size.
        Intent intent = screen(RubbishActivity.class, source)
                .putExtra(AppCipher.decrypt(""), isAutoClean)
                .putExtra(RubbishActivity.EXTRA_RUBBISH_SIZE, rubbishSize);
        startForResult(intent, REQUEST_RUBBISH);
    }

    public void startMemoryForResult(String source, boolean isAutoClean) {
        startForResult(screen(MemoryBoostActivity.class, source).putExtra(AppCipher.decrypt(""), isAutoClean),
                REQUEST_MEMORY);
    }

    public void startCpuCoolerForResult(String source, boolean isAutoClean) {
        startForResult(screen(CpuCoolerActivity.class, source).putExtra(AppCipher.decrypt(""), isAutoClean),
                REQUEST_CPU_COOLER);
    }

    public void startBatterySaverForResult(String source, boolean isAutoClean) {
        startForResult(screen(BatteryResultActivity.class, source).putExtra(AppCipher.decrypt(""), isAutoClean),
                REQUEST_BATTERY);
    }

    public void startWXForResult(String source) {
        startForResult(screen(CleanWxActivity.class, source), REQUEST_WX);
    }

    /** QQ slimming: the app has no QQ screen, so there is nothing to open. */
    public void startQQForForResult(String source) {
        // Only logs; nothing is launched.
        Log.d(TAG, "no QQ clean screen, from " + source);
    }

    public void startShortVideoForResult(String source) {
        startForResult(screen(ShortVideoCleanActivity.class, source), REQUEST_SHORT_VIDEO);
    }

    public void startNetworkOptimizationForResult(String source) {
        startForResult(screen(NetworkBoostActivity.class, source), REQUEST_NETWORK);
    }

    /** The reward-gated job: shows the deep-clean video; the job ends when it closes. */
    public static void handleJob(HomeFragment fragment, JobCallback callback) {
        // The listener is set before showAd, so the close of this showing reaches the callback.
        fragment.mRewardVideoHelper.setAdListener(new AdClosedListener(fragment, callback));
        fragment.mRewardVideoHelper.showAd(fragment.getActivity(), AppCipher.decrypt(""));
    }

    @SuppressWarnings("unchecked")
    public static void onRewardAdClosed(HomeFragment fragment, JobCallback callback) {
        // Closing always ends the job with TRUE, and that result opens battery saver in
        // onBooleanResult.
        callback.endJob(Boolean.TRUE, true);
    }

    public static void onStringResult(HomeFragment fragment, String result) {
        Log.d(TAG, "string result " + result);
    }

    /** The reward-gated job's end: the battery saver opens. */
    public static void onBooleanResult(HomeFragment fragment, String source, Boolean result) {
        Log.d(TAG, "boolean result " + source + " " + result);
        // A null or FALSE result opens nothing.
        if (Boolean.TRUE.equals(result)) {
            fragment.startBatterySaverForResult(source, false);
        }
    }

    public static void onDialogDismissed(HomeFragment fragment, DialogInterface dialog) {
        Log.d(TAG, "dialog dismissed");
    }

    /** A bus message: WeChat files were cleaned, so the list is shown anew. */
    public static void handleMessageEvent(HomeFragment fragment, MessageEvent event) {
        // mFunAdapter is null until onViewCreated runs, and messages with any other code are
        // ignored.
        if (event.getCode() == MESSAGE_WX_CLEANED && fragment.mFunAdapter != null) {
            fragment.mFunAdapter.notifyDataSetChanged();
        }
    }
}
