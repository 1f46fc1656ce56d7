/*
 * Static entry point for the app's ads, with one nested class per format: feed, banner, draw,
 * native, full-screen video, interstitial, splash and reward video. Each forwards load, show,
 * loaded-check, preload and destroy calls to the AdManager singleton. init2 keeps the Application
 * in a static field and initialises AdManager. AdConfigQuery reads cached flags and options
 * through CacheManager, either from a given Context or from that stored Application. Version
 * getters read SdkVersion, and trackEvent goes to AdReporter.
 */
package app.ads;

import sdk.core.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import util.ScreenUtils;

/**
 * 广告SDK入口
 */
public class AdSdk {

    /**
     * Set only by init2 and null until then; nothing in this class clears it.
     */
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * 跟踪事件
     *
     * @param map     具体事件的参数
     */
    public static void trackEvent(Context context, int eventId, HashMap<String, String> map) {
        // Hands the event id and parameter map straight to AdReporter; no checks happen here.
        AdReporter.getInstance().trackEvent(context,eventId,map);
    }

    /**
     * 获取sdk的版本号
     */
    public static int getSdkVersionCode() {
        // Reads the static field in SdkVersion at call time, so any later assignment to it shows
        // up here.
        return SdkVersion.versionCode;
    }

    /**
     * 获取sdk的版本名
     */
    public static String getSdkVersionName() {
        return SdkVersion.versionName;
    }

    /**
     * 启动sdk
     */
    public static void init2(Application application, AdInitConfig adInitConfig) {
        // Stores the Application first, then initialises AdManager with the given config; this is
        // the only method here that sets either.
        AdSdk.application = application;
        AdManager.getInstance().init(application, adInitConfig);
    }


    public static void refreshCloudConfig2(Context context) {
        // Delegates the cloud-config refresh to AdManager with the caller's context.
        AdManager.getInstance().refreshCloudConfig(context);
    }

    /**
     * 信息流广告
     */
    public static class FeedAds {

        /**
         * 加载信息流广告
         */
        public static void loadFeed2(Activity activity, String placementId, int page, final float width, float height,
                                     AdCallbacks.FeedListener listener) {
            // Argument order differs between formats: feed takes page before the size, banner
            // after it; each is passed on in its own order.
            AdManager.getInstance().loadFeed(activity, placementId, page, width, height, listener);
        }

        /**
         * 销毁信息流广告
         */
        public static void destroy(Activity activity,String placementId){
            // Every destroy in these nested classes calls the same AdManager.destroy keyed only by
            // placement id, so which format class is used makes no difference.
            AdManager.getInstance().destroy(activity,placementId);
        }

        public static void destroy4(Activity activity, String placementId) {
            // Alias of destroy with the same arguments.
            destroy(activity, placementId);
        }
    }


    /**
     * 横幅广告
     */
    public static class BannerAds {

        /**
         * 加载横幅广告
         */
        public static void loadBanner2(Activity activity, String placementId, final float width, float height, int page,
                                       AdCallbacks.BannerListener listener) {
            // page comes last here and is forwarded in that position to loadBanner.
            AdManager.getInstance().loadBanner(activity, placementId, width, height, page, listener);
        }

        /**
         * 销毁横幅广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }
    }





    /**
     * draw广告
     */
    public static class DrawAds {

        /**
         * 加载draw广告
         */
        public static void loadDraw2(Activity activity, String placementId, int page, int width, int height,
                                     AdCallbacks.DrawListener listener) {
            // Draw sizes are ints, while feed, banner and native take floats.
            AdManager.getInstance().loadDraw(activity, placementId, page, width, height, listener);
        }

        /**
         * 按屏幕尺寸加载draw广告
         */
        public static void loadDrawDefault(Activity activity, String placementId, int page,
                                           AdCallbacks.DrawListener listener) {
            // Fills the size from the screen: width and height from ScreenUtils, each converted
            // with ScreenUtils.toDp, so the request covers the whole screen.
            loadDraw2(activity, placementId, page, ScreenUtils.toDp(activity, ScreenUtils.getScreenWidth(activity)),
                    ScreenUtils.toDp(activity, ScreenUtils.getScreenHeight(activity)), listener);
        }

        /**
         * 销毁draw广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }
    }


    /**
     * 原生广告
     */
    public static class NativeAds {

        /**
         * 加载原生广告
         */
        public static void loadNative2(Activity activity, String placementId, final float width, float height,
                                       AdCallbacks.AdListener listener) {
            AdManager.getInstance().loadNative(activity, placementId, width, height, listener);
        }

        public static void load(Activity activity, String placementId, float width, float height,
                                AdCallbacks.AdListener listener) {
            // Same call as loadNative2 under a shorter name.
            loadNative2(activity, placementId, width, height, listener);
        }

        /**
         * 预加载原生广告的配置
         */
        public static void preloadConfig(Context context, String placementId) {
            // Native, full-screen and interstitial preloads share AdManager.preloadAdConfig;
            // splash has its own two preload calls.
            AdManager.getInstance().preloadAdConfig(context, placementId);
        }

        /**
         * 销毁原生广告
         */
        public static void destroy(Activity activity,String placementId){
            AdManager.getInstance().destroy(activity,placementId);
        }
    }


    /**
     * 全屏视频广告
     */
    public static class FullScreenVideoAds {
        /**
         * 加载全屏视频广告
         */
        public static void loadFullScreenVideo2(Activity activity, String placementId, AdCallbacks.FullScreenListener listener) {
            // Loading and showing are separate steps; isFullScreenVideoLoaded2 can be checked
            // before calling show.
            AdManager.getInstance().loadFullScreenVideo(activity, placementId, listener);
        }

        /**
         * 展示全屏视频广告
         */
        public static boolean showFullScreenVideo2(Activity activity, String placementId) {
            // Returns AdManager's boolean unchanged.
            return AdManager.getInstance().showFullScreenVideo(activity, placementId);
        }

        /**
         * 销毁全屏视频广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }

        /**
         * 检查缓存
         */
        public static void destroy5(Activity activity, String placementId) {
            // Delegates to destroy with the same arguments.
            destroy(activity, placementId);
        }

        public static boolean isFullScreenVideoLoaded2(Activity activity, String placementId) {
            return AdManager.getInstance().isFullScreenVideoLoaded(activity, placementId);
        }

        /**
         * 预加载广告配置
         */
        public static void preloadConfig(Context context, String placementId) {
            AdManager.getInstance().preloadAdConfig(context, placementId);
        }

    }


    /**
     * 插屏广告
     */
    public static class InterstitialAds {
        /**
         * 加载插屏广告
         */
        public static void loadInterstitial2(Activity activity, String placementId, AdCallbacks.InterstitialListener listener) {
            AdManager.getInstance().loadInterstitial(activity, placementId, listener);
        }

        /**
         * 展示插屏广告
         */
        public static boolean showInterstitial2(Activity activity, String placementId) {
            // Returns AdManager's boolean unchanged.
            return AdManager.getInstance().showInterstitial(activity, placementId);
        }

        /**
         * 销毁插屏广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }

        /**
         * 检查缓存
         */
        public static boolean isInterstitialLoaded2(Activity activity, String placementId) {
            return AdManager.getInstance().isInterstitialLoaded(activity, placementId);
        }

        /**
         * 预加载广告配置
         */
        public static void preloadConfig(Context context, String placementId) {
            AdManager.getInstance().preloadAdConfig(context, placementId);
        }
    }

    /**
     * 开屏广告
     */
    public static class SplashAds {

        /**
         * 加载开屏广告
         */
        public static void loadSplash2(Activity activity, String placementId, ViewGroup rootView, AdCallbacks.SplashListener listener) {
            // rootView goes to AdManager together with the listener; this class never touches the
            // view itself.
            AdManager.getInstance().loadSplash(activity, placementId, rootView, listener);
        }

        /**
         * 加载双开开屏广告
         */
        public static void loadDoubleSplash2(Activity activity, String placementId, ViewGroup leftView, ViewGroup rightView,
                                             AdCallbacks.DoubleSplashListener listener) {
            // Left and right containers are passed in that order.
            AdManager.getInstance().loadDoubleSplash(activity, placementId, leftView, rightView, listener);
        }

        /**
         * 销毁开屏广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }

        public static void destroy9(Activity activity, String placementId) {
            destroy(activity, placementId);
        }

        /**
         * 预加载广告配置
         */
        public static void preloadSplashConfig2(Context context, String placementId) {
            // The single splash preload takes a Context, while the double splash preload below
            // needs an Activity.
            AdManager.getInstance().preloadSplashConfig(context, placementId);
        }

        /**
         * 预加载广告配置
         */
        public static void preloadDoubleSplashConfig2(Activity activity, String placementId) {
            AdManager.getInstance().preloadDoubleSplashConfig(activity, placementId);
        }


        /**
         * 显示双开广告
         */
        public static boolean showDoubleSplash2(Activity activity, String placementId, int mode) {
            // mode and the boolean result pass through unchanged.
            return AdManager.getInstance().showDoubleSplash(activity, placementId, mode);
        }

        /**
         * 检查双开广告缓存
         */
        public static boolean isDoubleSplashLoaded2(Activity activity, String placementId, int timeout) {
            // timeout is forwarded with the placement to AdManager's loaded check.
            return AdManager.getInstance().isDoubleSplashLoaded(activity, placementId, timeout);
        }


    }

    /**
     * 激励广告
     */
    public static class RewardVideoAds {
        /**
         * 加载激励广告
         */
        public static void loadRewardVideo2(Activity activity, String placementId, int timeout,
                                            String userId, AdCallbacks.RewardListener listener) {
            // timeout and userId go to AdManager with the placement; nothing here validates them.
            AdManager.getInstance().loadRewardVideo(activity, placementId, timeout, userId, listener);
        }

        /**
         * 展示激励广告
         */
        public static void showRewardVideo2(Activity activity, String placementId) {
            // Unlike the full-screen, interstitial and double-splash show methods, this returns no
            // result.
            AdManager.getInstance().showRewardVideo(activity, placementId);
        }

        /**
         * 销毁激励广告
         */
        public static void destroy(Activity activity, String placementId) {
            AdManager.getInstance().destroy(activity, placementId);
        }


        /**
         * 检查缓存
         */
        public static boolean isRewardVideoLoaded2(Activity activity, String placementId) {
            return AdManager.getInstance().isRewardVideoLoaded(activity, placementId);
        }
    }

    /**
     * 读取缓存的配置；无参方法使用全局 Application，未初始化时返回默认值
     */
    public static class AdConfigQuery {

        /** Whether the cloud config turns the ad SDKs on (consent is only passed on then). */
        public static boolean isEnabled(Context context) {
            // Has no no-argument overload, so a Context is always required.
            return CacheManager.get(context).flags().isEnabled();
        }

        /**
         * Each no-argument method below reads the cache of the stored Application; the Context
         * overloads use the caller's context and skip that null check.
         */
        public static boolean isFlagH0Enabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).flags().isFlagH0Enabled();
        }

        public static boolean isFlagH0Enabled(Context context) {
            return CacheManager.get(context).flags().isFlagH0Enabled();
        }

        public static boolean isFlagI0Enabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).flags().isFlagI0Enabled();
        }

        public static boolean isFlagI0Enabled(Context context) {
            return CacheManager.get(context).flags().isFlagI0Enabled();
        }

        public static boolean isFlagL0Enabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).flags().isFlagL0Enabled();
        }

        public static boolean isFlagL0Enabled(Context context) {
            return CacheManager.get(context).flags().isFlagL0Enabled();
        }

        /**
         * Only a Context overload exists for this flag.
         */
        public static boolean isFlagM0Enabled(Context context) {
            return CacheManager.get(context).flags().isFlagM0Enabled();
        }

        public static boolean isOptionXEnabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).options().isOptionXEnabled();
        }

        public static boolean isOptionXEnabled(Context context) {
            return CacheManager.get(context).options().isOptionXEnabled();
        }

        /**
         * Read from flags(), not options(), though it returns a long like the option getters;
         * defaults to 0 when no Application is stored.
         */
        public static long getLongConfigZ() {
            if (getApplication() == null) {
                return 0L;
            }
            return CacheManager.get(getApplication()).flags().getLongConfigZ();
        }

        public static long getLongConfigZ(Context context) {
            return CacheManager.get(context).flags().getLongConfigZ();
        }

        public static boolean isOptionLEnabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).options().isOptionLEnabled();
        }

        public static boolean isOptionLEnabled(Context context) {
            return CacheManager.get(context).options().isOptionLEnabled();
        }

        public static long getOptionM() {
            if (getApplication() == null) {
                return 0L;
            }
            return CacheManager.get(getApplication()).options().getOptionM();
        }

        public static long getOptionM(Context context) {
            return CacheManager.get(context).options().getOptionM();
        }

        public static long getOptionP() {
            if (getApplication() == null) {
                return 0L;
            }
            return CacheManager.get(getApplication()).options().getOptionP();
        }

        public static long getOptionP(Context context) {
            return CacheManager.get(context).options().getOptionP();
        }

        public static boolean isOptionTEnabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).options().isOptionTEnabled();
        }

        public static boolean isOptionTEnabled(Context context) {
            return CacheManager.get(context).options().isOptionTEnabled();
        }

        public static long getOptionU() {
            if (getApplication() == null) {
                return 0L;
            }
            return CacheManager.get(getApplication()).options().getOptionU();
        }

        public static long getOptionU(Context context) {
            return CacheManager.get(context).options().getOptionU();
        }

        public static List<Integer> getOptionVIds() {
            if (getApplication() == null) {
                // Defaults to null rather than an empty list, unlike getOptionA0's empty array.
                return null;
            }
            return CacheManager.get(getApplication()).options().getOptionVIds();
        }

        public static List<Integer> getOptionVIds(Context context) {
            return CacheManager.get(context).options().getOptionVIds();
        }

        public static long getOptionW() {
            if (getApplication() == null) {
                return 0L;
            }
            return CacheManager.get(getApplication()).options().getOptionW();
        }

        public static long getOptionW(Context context) {
            return CacheManager.get(context).options().getOptionW();
        }

        public static boolean isOptionYEnabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).options().isOptionYEnabled();
        }

        public static boolean isOptionYEnabled(Context context) {
            return CacheManager.get(context).options().isOptionYEnabled();
        }

        public static int getOptionZ() {
            if (getApplication() == null) {
                return 0;
            }
            return CacheManager.get(getApplication()).options().getOptionZ();
        }

        public static int getOptionZ(Context context) {
            return CacheManager.get(context).options().getOptionZ();
        }

        public static int[] getOptionA0() {
            if (getApplication() == null) {
                // A new empty array on each call, so no default instance is shared between
                // callers.
                return new int[0];
            }
            return CacheManager.get(getApplication()).options().getOptionA0();
        }

        public static int[] getOptionA0(Context context) {
            return CacheManager.get(context).options().getOptionA0();
        }

        public static boolean isFlagYEnabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).flags().isFlagYEnabled();
        }

        public static boolean isFlagYEnabled(Context context) {
            return CacheManager.get(context).flags().isFlagYEnabled();
        }

        public static boolean isFlagF0Enabled() {
            if (getApplication() == null) {
                return false;
            }
            return CacheManager.get(getApplication()).flags().isFlagF0Enabled();
        }

        public static boolean isFlagF0Enabled(Context context) {
            return CacheManager.get(context).flags().isFlagF0Enabled();
        }
    }


}
