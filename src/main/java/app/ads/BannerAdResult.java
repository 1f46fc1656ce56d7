package app.ads;

import android.view.View;

import ad.sdk.AdSlots;

/**
 * The outcome of one banner source of a group, with its view.
 */
public class BannerAdResult extends AdLoadResult<AdSlots.Banner> {

    public View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
