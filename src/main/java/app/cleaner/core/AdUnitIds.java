/*
 * Holds the app's ad placement identifiers as static strings, each produced by AppCipher.decrypt
 * when the class is initialized. None of these fields is a compile-time constant, so the first
 * read of any one of them runs decrypt for every field, in declaration order. If decrypt throws,
 * the whole class fails to initialize. Callers read the public fields directly, and the one
 * private identifier is reached only through BIG_DOC_NATIVE_AD_ID().
 */
package app.cleaner.core;

public class AdUnitIds {

    /**
     * Native slots for the charging screen and the random window; once the class is initialized,
     * every reader sees the same fixed value.
     */
    public final static String CHARGING_SCREEN_NATIVE = AppCipher.decrypt("");
    public final static String RANDOM_WINDOW_NATIVE = AppCipher.decrypt("");
    /*一键清理 全屏视频 */
    public final static String HM_AUTO_CLEAN_FULL_VIDEO = AppCipher.decrypt("");
    /*清理结果页面*/
    public final static String RESULT_IMAGE_FULL_AD = AppCipher.decrypt("");


    /**
     * Core HM_ placements grouped by format: splash, interstitial, then natives keyed to the
     * screen they appear on (result, exit, install, uninstall, app manage, toolkit).
     */
    public final static String HM_SPLASH_AD_ID = AppCipher.decrypt("");

    public final static String HM_INTERSTITIAL_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_RESULT_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_EXIT_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_INSTALL_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_UNINSTALL_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_APP_MANAGE_AD_ID = AppCipher.decrypt("");

    public final static String HM_NATIVE_TOOLKIT_AD_ID = AppCipher.decrypt("");

    public final static String HM_FEED_NEWS_AD_ID = AppCipher.decrypt("");

    /**
     * Video slots split by where the video plays: app, lock and tab, with the news detail slot
     * below.
     */
    public final static String HM_APP_VIDEO_ID = AppCipher.decrypt("");
    public final static String HM_LOCK_VIDEO_ID = AppCipher.decrypt("");
    public final static String HM_TAB_VIDEO_ID = AppCipher.decrypt("");
    /* 资讯详情视频广告位 */
    public final static String HM_NEWS_VIDEO_ID = AppCipher.decrypt("");
    public final static String HM_FEED_RESULT_NEWS_AD_ID = AppCipher.decrypt("");

    public final static String HM_LOCK_UINIT_ID = AppCipher.decrypt("");
    /*  激励广告位 */
    public final static String HM_REWARD_VIDEO_AD_ID = AppCipher.decrypt("");

    /**
     * More native and banner slots keyed by screen; no field here depends on another, so their
     * order only sets the order of the decrypt calls.
     */
    public final static String HM_NATIVE_WEATHER = AppCipher.decrypt("");
    public final static String HM_NATIVE_AUTO_CLEAN = AppCipher.decrypt("");
    public final static String HM_NATIVE_DESKTOP_LOCK = AppCipher.decrypt("");
    public final static String HM_BANNER_PERSONAL = AppCipher.decrypt("");

    /*全版图文*/
    public final static String HM_FULL_IMG = AppCipher.decrypt("");
    /*退出图文*/
    public final static String HM_BACK_FULL_IMG = AppCipher.decrypt("");
    public final static String HM_BEFORE_BACK_FULL_IMG = AppCipher.decrypt("");
    /**
     * Private, unlike its neighbours, so outside code reaches it only through the accessor below.
     */
    private final static String HM_BIG_DOC_NATIVE = AppCipher.decrypt("");
    
    /**
     * Returns the value decrypted during class initialization and does no work of its own per
     * call.
     */
    public static String BIG_DOC_NATIVE_AD_ID() {
        return HM_BIG_DOC_NATIVE;
    }
    /**
     * Interstitial placements for the big-document flow and for the complete and back-complete
     * screens.
     */
    public final static String HM_BIG_DOC_INS = AppCipher.decrypt("");
    public final static String HM_COMPLETE_INS = AppCipher.decrypt("");
    public final static String HM_BACK_COMPLETE_INS = AppCipher.decrypt("");
    public final static String HM_EXIT_VIDEO = AppCipher.decrypt("");

    /**
     * Splash placements, with the complete and back-complete pair matching the interstitial pair
     * above.
     */
    public final static String HM_COMPLETE_SPLASH = AppCipher.decrypt("");
    public final static String HM_BACK_COMPLETE_SPLASH = AppCipher.decrypt("");
    public final static String HM_APP_FEED_SPLASH = AppCipher.decrypt("");
    /*充电／开屏信息流广告*/
    public final static String HM_LOCK_FEED_SPLASH = AppCipher.decrypt("");
    /* 清理后的结果页信息流广告*/
    public final static String HM_APP_RESULT_FEED_SPLASH = AppCipher.decrypt("");
    /**
     * 定时插页广告
     */
    public final static String HM_APP_TIMING_INS = AppCipher.decrypt("");

    /**
     * Three reward slots of one kind that differ only by the screen prefix HOME, TAB or RESULT.
     */
    public final static String HM_HOME_BX_REWARD = AppCipher.decrypt("");//首页宝箱激励广告ID

    public final static String HM_TAB_BX_REWARD = AppCipher.decrypt("");//资讯宝箱激励广告ID

    public final static String HM_RESULT_BX_REWARD = AppCipher.decrypt("");//结果页宝箱激励广告ID

    public final static String UNLOOCK_DEEP_CLEAN_VIDEO_INS = AppCipher.decrypt("");

    /*清理后结果页面视频广告*/
    public final static String VIDEO_RESULT_KS_POSID = AppCipher.decrypt("");

    /*开启自启加速广告位*/
    public final static String AUTO_SPEED_INS = AppCipher.decrypt("");

    /**
     * news 插屏
     */
    public final static String TAB_NEWS_INS = AppCipher.decrypt("");

    /**
     * news 视频插屏
     */
    public final static String TAB_VIDEO_INS = AppCipher.decrypt("");

    /*-可解锁--*/
    public final static String OTH_UNNLOC_VIDEO = AppCipher.decrypt("");
    /**
     * Dialog video slot and an interstitial slot, in the same OTH_ group as OTH_UNNLOC_VIDEO.
     */
    public final static String OTH_DIALOG_VIDEO = AppCipher.decrypt("");
    public final static String OTH_UNNLOC_INTERSTITIAL = AppCipher.decrypt("");

    /**
     * The OUT_TIME_ block and the OUT_EVENT_ block below hold the same five slot kinds in the same
     * order: full screen, interval, splash, end native and end interval.
     */
    public final static String OUT_TIME_FULL_SCREEN_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_TIME_INTERVAL_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_TIME_SPLASH_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_TIME_END_NATIVE_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_TIME_END_INTERVAL_UNIT_ID = AppCipher.decrypt("");


    public final static String OUT_EVENT_FULL_SCREEN_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_EVENT_INTERVAL_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_EVENT_SPLASH_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_EVENT_END_NATIVE_UNIT_ID = AppCipher.decrypt("");
    public final static String OUT_EVENT_END_INTERVAL_UNIT_ID = AppCipher.decrypt("");

    /**
     * Exit placements for the SDK flow: a full-screen slot, an interval slot, and a separate
     * interval slot for leaving from home.
     */
    public final static String SDK_EXIT_APP_FULL_SCREEN_UNIT_ID = AppCipher.decrypt("");
    public final static String SDK_EXIT_APP_INTERVAL_UNIT_ID = AppCipher.decrypt("");
    public final static String SDK_HOME_EXIT_APP_INTERVAL_UNIT_ID = AppCipher.decrypt("");

    public void spinLoop63() {
        for (int i = 0; i < 63; i++) { }
    }
    public void spinLoop31() {
        for (int i = 0; i < 31; i++) { }
    }
    public void spinLoop36() {
        for (int i = 0; i < 36; i++) { }
    }
    public void spinLoop26() {
        for (int i = 0; i < 26; i++) { }
    }
    public void spinLoop98() {
        for (int i = 0; i < 98; i++) { }
    }
    public void spinLoop54() {
        for (int i = 0; i < 54; i++) { }
    }
}
