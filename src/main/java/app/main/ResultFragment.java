/*
 * Shows a result screen with a native ad and a delayed close button. onViewCreated binds the
 * views, hides the root view, subscribes RetryAccept so that every page from source fills the
 * result content, and wires up the close button. Entering the page starts loading a native ad
 * through AdViewCallback, and exiting destroys it. When the page is shown, the countdown starts
 * and any loaded ad view is placed in the container and made visible. Static accessors give the
 * callback, countdown and listener classes access to the private views.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.ads.AdSdk;

import text.Texts;

import java.util.Timer;

public class ResultFragment extends PageFragment {

    private TextView closeText;
    private View closeButton;
    private View rootView;
    private ImageView resultImage;
    private View adView;

    private ViewGroup adContainer;
    private View resultLayout;
    public TextView resultInfo;
    public TextView networkValue;
    public TextView titleValue;
    public TextView speedText;
    public View networkLayout;

    private void applyResult(Page page) {
        // Reads the AdRequest under statusKey. When it is absent, a default from
        // AdRequests.create(3, null) is used.
        AdRequest adRequest = page.getParamOrDefault(statusKey, AdRequests.create(3, null));

        // Kind 3 reveals the network layout and speed text, hides resultInfo, shows displayNumber,
        // and renders the page parameter under paramKey as HTML, defaulting to empty. Kind 4 sets
        // a fixed title. Any other kind leaves these views untouched.
        switch (adRequest.kind) {
            case 3:
                networkLayout.setVisibility(View.VISIBLE);
                speedText.setVisibility(View.VISIBLE);
                resultInfo.setVisibility(View.GONE);
                networkValue.setText(adRequest.displayNumber);
                titleValue.setText(HtmlCompat.fromHtml(page.getParamOrDefault(adRequest.paramKey, ""), HtmlCompat.FROM_HTML_MODE_LEGACY));
                break;
            case 4:
                titleValue.setText(Texts.text(""));
                break;
        }

        //description
        if (!TextUtils.isEmpty(adRequest.html)) {
            resultInfo.setText(HtmlCompat.fromHtml(adRequest.html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        //image
        if (adRequest.imageRes != -1) {
            resultImage.setImageResource(adRequest.imageRes);
        }
    }

    /**
     * Parameter key that applyResult uses to look up the AdRequest on a page.
     */
    public static final String statusKey = Texts.text("");

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = findView(R.id.hscRootView);
        // The root view stays hidden until onPageShown finds a loaded ad, or until AdViewCallback
        // reveals it on close or error.
        rootView.setVisibility(View.GONE);

        resultLayout = findView(R.id.hscOutSceneResultLayout);

        adContainer = findView(R.id.hscAdContainer);

        closeButton = findView(R.id.hscClose);
        closeText = findView(R.id.hscCloseText);
        resultImage = findView(R.id.hscImgResultInfo);
        resultInfo = findView(R.id.hscResultInfo);

        titleValue = findView(R.id.hscTitleValue);

        networkLayout = findView(R.id.hscNetworkCurrentLayout);
        networkValue = findView(R.id.hscTvNetworkCurrentValue);
        speedText = findView(R.id.hscTvCurrentSpeedText);

        // The subscription comes after every findView, because applyResult writes to these views.
        source.subscribe(new RetryAccept(this));

        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    private void onCloseClicked(View view) {
        // The done flag is set before finishPage runs.
        setDone(true);
        finishPage();
    }

    public static TextView getCloseText(ResultFragment owner) {
        return owner.closeText;
    }

    public static View getCloseButton(ResultFragment owner) {
        return owner.closeButton;
    }

    public static View setAdView(ResultFragment owner, View view) {
        // Returns the view just assigned.
        return owner.adView = view;
    }

    public static ViewGroup getAdContainer(ResultFragment owner) {
        return owner.adContainer;
    }

    public static View getRootView(ResultFragment owner) {
        return owner.rootView;
    }

    /**
     * Swaps the close button for the countdown text. CountdownTask reverses this swap after three
     * one-second runs; the first fires one second after scheduling.
     */
    private void startCountdown() {
        closeButton.setVisibility(View.GONE);
        closeText.setVisibility(View.VISIBLE);
        closeText.setText(Texts.text(""));
        Timer timer = new Timer();
        timer.schedule(new CountdownTask(this, timer), 1000L, 1000L);
    }

    public static void applyResultStatic(ResultFragment thisRef, Page page) {
        thisRef.applyResult(page);
    }

    @Override
    public void onPageExit(String intentName) {
        super.onPageExit(intentName);
        // Destroys the native ad by name, mirroring onPageEnter, which passes its tag to load.
        AdSdk.NativeAds.destroy(getActivity(), intentName);
    }

    @Override
    public void onPageEnter(String pageTag) {
        super.onPageEnter(pageTag);
        // AdViewCallback receives the loaded view and stores it for onPageShown.
        AdSdk.NativeAds.load(
                getActivity(),
                pageTag, 264.0F, 0.0F,
                new AdViewCallback(this)
        );
    }

    public void idleFiftyNine() {
        for(int i=0; i<59; i++) {}
        
    }

    public void idleFortyTwo() {
        for(int i=0; i<42; i++) {}
        
    }


    /**
     * Starts the countdown and clears done on every call. It returns true only when an ad view is
     * already loaded, in which case the container's old children are removed and the ad view is
     * added.
     */
    @Override
    public boolean onPageShown(String pageTag) {
        startCountdown();
        this.setDone(false);
        if (adView != null) {
            rootView.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aal_tacsm;
    }

    public static void handleCloseClick(ResultFragment thisRef, View v) {
        thisRef.onCloseClicked(v);
    }

}
