package ad.content;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * Loads a Kuaishou content page for a numeric page key and maps its page-enter and video start and
 * complete events to ContentListener calls carrying the item position. The page's fragment is then
 * returned through onFragmentReady, or a "no fill" error is reported. The whole flow happens
 * inside one call, and a null listener is allowed at every step.
 */
public class ContentPageLoader {


    /**
     * contentPageKey must be non-null and parse as a long after trimming; otherwise an exception
     * is thrown before any listener call.
     */
    public void loadContentPage(Activity activity, String contentPageKey, AdCallbacks.ContentListener listener) {
        // 1. 获取快手广告加载管理器
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A null load manager is reported with code Integer.MIN_VALUE, and the method stops before
        // a scene is built.
        if (loadManager == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "未获得快手加载器，可能未初始化");
            }
            return;
        }

        // 2. 构建内容页场景
        KsScene scene = new KsScene.Builder(Long.parseLong(contentPageKey.trim())).build();

        // 3. 加载内容页
        KsContentPage contentPage = loadManager.loadContentPage(scene);

        // 4. 设置内容页监听器（内容页生命周期）
        contentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem currentItem) {
                // 内容页进入时触发（如滑动到新内容）
                if (listener != null) {
                    listener.onPageEnter(currentItem.position);
                }
            }
            // Page leave, pause and resume events are accepted but not forwarded.
            @Override public void onPageLeave(KsContentPage.ContentItem contentItem) {}
            @Override public void onPagePause(KsContentPage.ContentItem contentItem) {}
            @Override public void onPageResume(KsContentPage.ContentItem contentItem) {}
        });

        // 5. 设置视频监听器（内容视频播放状态）
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem currentItem) {
                // 视频开始播放时触发
                if (listener != null) {
                    listener.onVideoPlayStart(currentItem.position);
                }
            }
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem currentItem) {
                // 视频播放完成时触发
                if (listener != null) {
                    listener.onVideoPlayCompleted(currentItem.position);
                }
            }
            // Play errors, pauses and resumes are not forwarded, so the listener hears only about
            // starts and completions.
            @Override public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {}
            @Override public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {}
            @Override public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {}
        });

        // 6. 回调内容页Fragment
        Fragment fragment = contentPage.getFragment();
        // A null fragment is reported as an error with code Integer.MIN_VALUE, so the listener
        // gets exactly one of onError or onFragmentReady here.
        if (fragment == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no fill");
            }
        } else {
            if (listener != null) {
                listener.onFragmentReady(fragment);
            }
        }

    }

    public void release() {
    }

}
