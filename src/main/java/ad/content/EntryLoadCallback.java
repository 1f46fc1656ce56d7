package ad.content;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;

import log.Logger;

/**
 * Receives Kuaishou entry-element results for NativeEntryLoader. Errors are logged and forwarded
 * to the EntryCallback. On load, it builds the entry view for the stored activity with an
 * EntryClickListener, which reads the activity and page key back from this object, and passes the
 * view to the callback.
 */
public class EntryLoadCallback implements KsLoadManager.EntryElementListener<KsEntryElement> {
    public final NativeEntryLoader loader;
    public final AdCallbacks.EntryCallback callback;
    public final Activity activity;
    public final String pageKey;

    public EntryLoadCallback(NativeEntryLoader loader, AdCallbacks.EntryCallback listener, Activity activity, String contentPageKey) {
        this.loader = loader;
        this.callback = listener;
        this.activity = activity;
        this.pageKey = contentPageKey;
    }

    @Override
    public void onError(int code, String msg) {
        Logger.d("code="+code+"--msg="+msg);
        if (callback != null) {
            callback.onError(code, msg);
        }
    }

    @Override
    public void onEntryLoad(@Nullable KsEntryElement ksEntryElement) {
        // A null element produces neither onLoaded nor onError, so the caller hears nothing in
        // that case.
        if (callback != null && ksEntryElement != null) {
            callback.onLoaded(ksEntryElement.getEntryView(activity, new EntryClickListener(this)));
        }
    }
}
