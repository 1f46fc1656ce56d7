package app.facade;

import app.cleaner.core.PreferenceHelper;
import app.main.BaseSdkApplication;

/**
 * The app's side of the ad platform.
 */
public final class AdsFacade {

    private AdsFacade() {
    }

    /** Ad platform options kept in the app's settings. */
    public static final class Preferences {

        private static final String OPTION = "ads_option";

        /** Broadcast actions of the ad platform, received by CleanActionReceiver. */
        public static final String KEY_TWO = "com.abhandroiding.acctsz.action.KEY_TWO";
        public static final String KEY_THREE = "com.abhandroiding.acctsz.action.KEY_THREE";

        private Preferences() {
        }

        /** Turns the platform's content option on or off. */
        public static void setOption(boolean enabled) {
            PreferenceHelper.putBoolean(BaseSdkApplication.getInstance(), OPTION, enabled);
        }
    }

    /** Ad formats the app's pages show through the ad layer (app.ads.AdSdk). */
    public static final class Formats {

        private Formats() {
        }

        /** Interstitial ads: loaded for a slot, shown over the current page. */
        public static final class Interstitial {

            private Interstitial() {
            }

            public interface Listener {
                void onAdLoaded();

                void onAdProgress(int progress);

                void onInteractionLoad();

                void onReady();

                void onAdShow();

                void onAdClicked();

                void onAdDismiss();

                void onAdSkip();

                void onError(int code, String msg);
            }

            public static void load(android.app.Activity activity, String slot, Listener listener) {
                app.ads.AdSdk.InterstitialAds.loadInterstitial2(activity, slot, new Relay(listener));
            }

            /** True when a loaded ad was shown. */
            public static boolean show(android.app.Activity activity, String slot) {
                return app.ads.AdSdk.InterstitialAds.showInterstitial2(activity, slot);
            }

            public static void destroy(android.app.Activity activity, String slot) {
                app.ads.AdSdk.InterstitialAds.destroy(activity, slot);
            }

            /** Hands the ad layer's interstitial events on; an ad that is ready has loaded. */
            private static final class Relay implements app.ads.AdCallbacks.InterstitialListener {

                private final Listener listener;

                Relay(Listener listener) {
                    this.listener = listener;
                }

                @Override
                public void onInteractionLoad() {
                    listener.onInteractionLoad();
                }

                @Override
                public void onReady() {
                    listener.onAdLoaded();
                    listener.onReady();
                }

                @Override
                public void onAdShow() {
                    listener.onAdShow();
                }

                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                }

                @Override
                public void onAdDismiss() {
                    listener.onAdDismiss();
                }

                @Override
                public void onAdSkip() {
                    listener.onAdSkip();
                }

                @Override
                public void onError(int code, String msg) {
                    listener.onError(code, msg);
                }
            }
        }
    }

    /** Facts of the running session that the ad pages show as their titles. */
    public static final class Session {

        private Session() {
        }

        public static String getRegion() {
            return java.util.Locale.getDefault().getCountry();
        }

        public static String getNetworkState() {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                    BaseSdkApplication.getInstance().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getTypeName() : "";
        }

        public static String getAppVersion() {
            try {
                BaseSdkApplication app = BaseSdkApplication.getInstance();
                return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return "";
            }
        }

        public static String getLocale() {
            return java.util.Locale.getDefault().toString();
        }

        public static String getDeviceId() {
            return String.valueOf(android.provider.Settings.Secure.getString(
                    BaseSdkApplication.getInstance().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID));
        }
    }

    /** Flags that keep the pop ads back, kept in the app's settings; both off unless set. */
    public static final class Permission {

        private static final String BLOCKED = "ads_blocked";
        private static final String RESTRICTED = "ads_restricted";

        private Permission() {
        }

        /** Whether ads are blocked for this user. */
        public static boolean hasPermission() {
            return PreferenceHelper.getBoolean(BaseSdkApplication.getInstance(), BLOCKED, false);
        }

        /** Whether ads are held back for now. */
        public static boolean checkAndRequest() {
            return PreferenceHelper.getBoolean(BaseSdkApplication.getInstance(), RESTRICTED, false);
        }
    }
}
