package app.main;

import android.view.View;

/** Presents a loaded ad view: a click on its action view counts as a click on the ad. */
public class AdPresenter {

    private final View adView;

    public AdPresenter(View adView, View actionView) {
        this.adView = adView;
        actionView.setOnClickListener(new AdActionClickListener(this));
    }

    public static void handleAction(AdPresenter presenter, View view) {
        presenter.adView.performClick();
    }
}
