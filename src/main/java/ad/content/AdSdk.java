package ad.content;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.feed.NewsSplashFragment;

import com.mobi.inland.sdk.iad.internal.Constants;

import java.util.List;

public class AdSdk {
    public static int getSdkVersionCode() {
        return Constants.SDK_VER_CODE;
    }

    /**
     * 得到广告平台版本名称
     *
     * @return 版本号
     */
    public static String getSdkVersionName() {
        return Constants.SDK_VER_NAME;
    }

    /**
     * 初始化广告SDK
     *
     * @param context 上下文
     * @param adInfo  存储的信息
     */
    public static void init(Context context, AdInfo adInfo) {
        ContentManager.getInstance().initContentConfig(context, adInfo);
    }


    public static class ContentLoader {

        /**
         * 加载内容入口
         */
        static public void loadContent(Activity activity, String unionId, AdCallbacks.EntryCallback callBack) {
            ContentManager.getInstance().openNewsPage(activity, unionId, callBack);
        }

        static public void closeContent(Activity activity, String contentPageId) {
            ContentManager.getInstance().initNewsSdk(activity, contentPageId);
        }

        /**
         * 获取新闻信息流
         * @param unionId
         * @return Fragment
         */
        public static Fragment getFragment(String unionId) {
            return ContentManager.getInstance().getNewsFragment(unionId);
        }
    }

    public static class FragmentFactory {

        /**
         * 生成新闻信息流的 Fragment（默认配置）。
         *
         * @param unionId 联合 ID
         * @return Fragment
         */
        public static Fragment createFragment(String unionId) {
            return createFragmentWithArgs(unionId, "", "");
        }

        /**
         * 生成指定初始内容 ID 的信息流 Fragment。
         *
         * @param unionId        联合 ID
         * @param initialVideoId 初始式视频 ID
         * @return Fragment
         */
        public static Fragment createFragmentWithArg(String unionId, String initialVideoId) {
            return createFragmentWithArgs(unionId, initialVideoId, "");
        }

        /**
         * 生成指定两个内容 ID 的信息流 Fragment。
         *
         * @param unionId        联合 ID
         * @param initialVideoId 初始式视频 ID
         * @param initialAdId    初始信息 ID
         * @return Fragment
         */
        public static Fragment createFragmentWithArgs(String unionId,
                                                      String initialVideoId,
                                                      String initialAdId) {
            return ContentManager.getInstance().getFeedFragment(unionId, initialVideoId, initialAdId);
        }

        /**
         * 兼容模式：默认配置。
         */
        public static Fragment createFragmentCompat(String unionId) {
            return createFragmentCompatWithArg(unionId, "");
        }

        /**
         * 兼容模式：初始式视频 ID。
         */
        public static Fragment createFragmentCompatWithArg(String unionId, String initialVideoId) {
            return createFragmentCompatWithArgs(unionId, initialVideoId, "");
        }

        /**
         * 兼容模式：指定两个内容 ID。
         */
        public static Fragment createFragmentCompatWithArgs(String unionId,
                                                            String initialVideoId,
                                                            String initialAdId) {
            return ContentManager.getInstance().getAltFeedFragment(unionId, initialVideoId, initialAdId);
        }

        /**
         * 预加载内容。
         *
         * @param fragment Fragment
         */
        public static void preload(NewsSplashFragment fragment) {
            ContentManager.getInstance().runOnMainThread(fragment);
        }

        /**
         * 根据 ID 列表拉取内容。
         *
         * @param context  Context
         * @param ids      内容 ID 列表
         * @param callback 结果回调
         */
        public static void loadItems(Context context, List<String> ids, AdCallbacks.ResultCallback callback) {
            ContentManager.getInstance().prefetchFeed(context, ids, callback);
        }
    }
}
