package ad.content;

import sdk.core.ContentLauncher;

import android.view.View;

import com.kwad.sdk.api.KsEntryElement;

/**
 * Kuaishou entry click handler. It ignores the click details and opens the content page through
 * ContentLauncher, using the activity and page key held by the owning EntryLoadCallback.
 */
public class EntryClickListener implements KsEntryElement.OnFeedClickListener {
    public final EntryLoadCallback outer;

    public EntryClickListener(EntryLoadCallback entryLoadCallback) {
        this.outer = entryLoadCallback;
    }

    @Override
    public void handleFeedClick(int viewType, int slideIndex, View contentView) {
        ContentLauncher.open(outer.activity, outer.pageKey);
    }
}
