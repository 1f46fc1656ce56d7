/*
 * Builds news-tab fragments and initialises DPSdk, but first checks by name that the DPSdk class
 * can be loaded. initDpSdk reads the app id, partner and secure key that
 * ContentManager.initContentConfig stored in CachePrefs, and does nothing until all three are
 * present. createNewsFragment passes five ad slot ids to DPSdk's news-tabs factory. It returns
 * null when the class is missing or there is no network, so callers must handle a null fragment.
 */
package ad.content;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

import util.ClassUtils;
import util.NetworkUtils;

public class DpNewsHelper {

    /**
     * True only when ClassUtils.loadClass returns a non-null class. A ClassNotFoundException is
     * printed and counted as absent.
     */
    private boolean isDpSdkAvailable() {
        try {
            Class<?> clazz = ClassUtils.loadClass("com.bytedance.sdk.dp.DPSdk");
            if (null != clazz) return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 创建头条新闻Fragment
     *
     * @param context  application context
     * @param newsListId 新闻frame的广告位id
     * @param newsFirstId 新闻详情页的广告位id
     * @param videoFirstId 新闻视频的广告位id
     * @return 新闻Fragment
     */
    public Fragment createNewsFragment(Context context, String newsListId, String newsFirstId, String newsSecondId, String videoFirstId, String videoSecondId, IDPNewsListener listener) {
        if (!isDpSdkAvailable()) return null;
        // No network gives the same null as a missing SDK, so the caller cannot tell the two cases
        // apart.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return null;
        }
        // obtain returns a params object that each setter fills in place. The listener is attached
        // only when one is given.
        DPWidgetNewsParams paramsTabs = DPWidgetNewsParams.obtain();
        paramsTabs.adNewsListCodeId(newsListId);
        paramsTabs.adNewsFirstCodeId(newsFirstId);
        paramsTabs.adNewsSecondCodeId(newsSecondId);
        paramsTabs.adVideoFirstCodeId(videoFirstId);
        paramsTabs.adVideoSecondCodeId(videoSecondId);
        if (null != listener) {
            paramsTabs.listener(listener);
        }
        return DPSdk.factory().createNewsTabs(paramsTabs).getFragment();
    }

    /**
     * 初始化头条新闻SDK
     *
     * @param context application context
     */
    public void initDpSdk(Context context) {
        if (!isDpSdkAvailable()) return;
        CachePrefs prefs = ContentPrefs.getInstance(context).getCachePrefs();
        String appId = prefs.getTtDpAppId();
        String partner = prefs.getTtDpPartner();
        String secret = prefs.getTtDpSecureKey();

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partner) || TextUtils.isEmpty(secret)) {
            return;
        }

        try {
            // Debug and app-log initialisation are off. The init listener ignores its result flag,
            // and any exception from init is printed and swallowed, so callers are never told
            // whether initialisation worked.
            DPSdk.init(context, new DPSdkConfig.Builder()
                    .debug(false)
                    .needInitAppLog(false)
                    .partner(partner)
                    .secureKey(secret)
                    .appId(appId)
                    .initListener(new DPSdkConfig.InitListener() {
                        @Override
                        public void onInitComplete(boolean result) {
                        }
                    })
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
