/*
 * Load result for a native request that also carries a single View.
 */
package app.ads;

import adsdk.api.AdRequests;

import android.view.View;

public class ViewAdResult extends AdLoadResult<AdRequests.NativeRequest> {
    public View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
