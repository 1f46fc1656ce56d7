package com.kwad.sdk.api;

import androidx.annotation.Nullable;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: loads answer at once
 * with plain pages and a plain entry view, no network.
 */
public class KsLoadManager {

    public interface EntryElementListener<T> {
        void onError(int code, String msg);

        void onEntryLoad(@Nullable T element);
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public KsHorizontalFeedPage loadHorizontalNewsFeedPage(KsScene scene) {
        return new KsHorizontalFeedPage();
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        if (listener != null) {
            listener.onEntryLoad(new KsEntryElement());
        }
    }
}
