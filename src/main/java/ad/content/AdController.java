/*
 * Loads a content entry view for a union id in one of two ways. If an earlier run cached the video
 * position id in ContentPrefs' VideoPrefs, the feed config is refreshed in the background and the
 * entry loads at once with the cached id. Otherwise the config is fetched first, saved to
 * VideoPrefs, and the entry then loads with the fetched video id. Entry loading always goes
 * through NativeEntryLoader, and results reach the caller's EntryCallback only when it is
 * non-null.
 */
package ad.content;

import sdk.core.ContentLauncher;
import sdk.core.DataCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.feed.VideoFeedFragment;

public class AdController {
    private void loadEntryView(
            Activity activity, String unionId, String nativeId, final AdCallbacks.EntryCallback callback) {
        // The wrapper listener means NativeEntryLoader always gets a non-null callback, while a
        // null caller callback simply drops the result.
        new NativeEntryLoader().loadEntry(activity, unionId, nativeId, new AdCallbacks.EntryCallback() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }

            @Override
            public void onLoaded(View view) {
                if (callback != null) callback.onLoaded(view);
            }
        });
    }

    private void loadContentPage(
            final Activity activity, final String unionId,
            final AdCallbacks.EntryCallback callback, final boolean fetchEntryView) {
        AdManager.getInstance().getAdApi().fetchFeedConfig(activity, unionId, new DataCallback<VideoAdConfig>() {
            @Override
            public void onCallback(int code, String msg, VideoAdConfig data) {
                // With a null callback a failed fetch has nobody to notify and stops here, but a
                // successful one still goes on to save the config; the refresh path in load relies
                // on this.
                if (callback == null && !(code == 0 && data != null)) return;
                // The activity check comes before saving, so a finishing activity leaves the prefs
                // unchanged even when the fetch succeeded.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    if (callback != null) callback.onError(Integer.MIN_VALUE, "activity is finish");
                    return;
                }
                if (code == 0 && data != null) {
                    // 保存内容页广告配置
                    VideoPrefs prefs =ContentPrefs.getInstance(activity).getVideoPrefs();
                    // Setting the preloaded flag together with the position id below makes the
                    // next load take the cached path.
                    prefs.setVideoPreloaded(unionId);
                    prefs.setVideoPlatform(unionId, data.getPlatform());
                    prefs.setVideoPosId(unionId, data.getVideoId());
                    prefs.setFullscreenAdUnitId(unionId, data.getInterstitialUnitId());
                    prefs.setFullscreenAdInterval(unionId, data.getInterstitialAdInterval());

                    // 第一次加载：需要加载入口
                    if (fetchEntryView) {
                        startEntryLoad(AdController.this, activity, unionId, data.getVideoId(), callback);
                    }
                } else {
                    if (callback != null) callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * Static pass-through to the private loadEntryView, so self must be non-null.
     */
    public static void startEntryLoad(AdController self, Activity activity, String unionId, String videoId,
                                       AdCallbacks.EntryCallback callback) {
        self.loadEntryView(activity, unionId, videoId, callback);
    }

    public Fragment getFragment(String unionId) {
        return VideoFeedFragment.newInstance(unionId);
    }

    public void load(Activity activity, String unionId, AdCallbacks.EntryCallback listener) {
        boolean preloaded =ContentPrefs.getInstance(activity).getVideoPrefs().isVideoPreloaded(unionId);
        String nativeId =ContentPrefs.getInstance(activity).getVideoPrefs().getVideoPosId(unionId);

        // Both the flag and a non-empty id are required; a preloaded flag with an empty id falls
        // back to the first-load path.
        if (preloaded && !TextUtils.isEmpty(nativeId)) {
            // 已有缓存：更新配置，同时直接加载入口
            loadContentPage(activity, unionId, null, /*fetchEntryView=*/false);
            loadEntryView(activity, unionId, nativeId, listener);
        } else {
            // 无缓存：首次加载
            loadContentPage(activity, unionId, listener, /*fetchEntryView=*/true);
        }
    }

    public void destroy(Context context) {
    }

    public void openLink(Context activity, String contentPageKey) {
        ContentLauncher.open(activity, contentPageKey);
    }
}
