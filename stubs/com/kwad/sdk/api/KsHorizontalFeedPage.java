package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: the horizontal news
 * feed page, a blank fragment.
 */
public class KsHorizontalFeedPage {

    public void setExternalViewControlListener(KsContentPage.ExternalViewControlListener listener) {
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
    }

    public Fragment getFragment() {
        return new KsPlainFragment();
    }
}
