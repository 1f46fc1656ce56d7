/*
 * Loads a horizontal news feed page from KsAdSDK for a numeric position id and reports to an
 * optional AdCallbacks.ContentListener. It reports an error when the load manager or the fragment
 * is missing, reports video start and completion with the item position, and hands over the
 * fragment when it is ready. A null callback just drops every report. release does nothing.
 */
package ad.content;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class KsNewsLoader {


    public void loadKsNewsPage(Activity context, String posId, final AdCallbacks.ContentListener callback) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A null load manager ends loading with Integer.MIN_VALUE as the error code and a message
        // asking for SDK initialisation.
        if (null == loadManager) {
            if (null != callback) {
                callback.onError(Integer.MIN_VALUE, "please init ks first");
            }
            return;
        }
        // posId is trimmed and parsed as a long. A non-numeric id throws NumberFormatException to
        // the caller, and a null id throws NullPointerException.
        KsHorizontalFeedPage horizontalNewsFeedPage = loadManager.loadHorizontalNewsFeedPage(new KsScene.Builder(Long.parseLong(posId.trim())).build());
        horizontalNewsFeedPage.setExternalViewControlListener(new KsContentPage.ExternalViewControlListener() {
            @Override
            public void addView(ViewGroup viewGroup) {
            }

            @Override
            public void removeView(ViewGroup viewGroup) {
            }
        });
        // Only video start and completion are forwarded; pause, resume and play errors are
        // dropped.
        horizontalNewsFeedPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if (null != callback) {
                    callback.onVideoPlayCompleted(contentItem.position);
                }
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                if (null != callback) {
                    callback.onVideoPlayStart(contentItem.position);
                }
            }
        });
        Fragment fragment = horizontalNewsFeedPage.getFragment();
        // A missing fragment is reported as no fill with the same Integer.MIN_VALUE code, so only
        // the message tells the two errors apart.
        if (null == fragment) {
            if (null != callback) {
                callback.onError(Integer.MIN_VALUE, "no fill");
            }
            return;
        }
        if (null != callback) {
            callback.onFragmentReady(fragment);
        }
    }

    public void release() {
    }
}
