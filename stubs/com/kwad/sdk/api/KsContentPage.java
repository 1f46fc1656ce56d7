package com.kwad.sdk.api;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: a content (short
 * video) page; its fragment is blank, and it enters item 0 when its fragment is asked for.
 */
public class KsContentPage {

    private PageListener pageListener;
    private VideoListener videoListener;

    public static class ContentItem {
        public int position;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface ExternalViewControlListener {
        void addView(ViewGroup container);

        void removeView(ViewGroup container);
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        if (pageListener != null) {
            pageListener.onPageEnter(new ContentItem());
        }
        return new KsPlainFragment();
    }
}
