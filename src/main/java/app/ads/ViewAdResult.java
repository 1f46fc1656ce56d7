package app.ads;

import ad.sdk.AdSlots;

import android.view.View;

/**
 * Adds the ad's View to the base load result.
 */
public class ViewAdResult extends AdLoadResult<AdSlots.ViewAd> {
    public View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
