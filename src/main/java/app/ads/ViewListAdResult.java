/*
 * Load result for a view-list ad slot that also carries a list of Views.
 */
package app.ads;

import ad.sdk.AdSlots;

import android.view.View;

import java.util.List;

public class ViewListAdResult extends AdLoadResult<AdSlots.ViewListAd> {

    public List<View> views;

    public void setViews(List<View> views) {
        this.views = views;
    }

    public List<View> getViews() {
        return views;
    }
}
