/*
 * Screen routed at /clean/clean/wx/old that hosts a WxCleanFragment in fl_wx_content and a
 * ResultFragment in fl_wx_result. initData reads the from extra, prepares and adds the result
 * fragment, then shows the cleaning fragment with from in its arguments. turnResult fills in the
 * result text, and the back paths either show the result fragment's action layout or finish with
 * the cleaned size and an ad flag set as the result. finish releases the ads registered under TAG.
 */
package app.cleaner.core;

import app.widget.AdElementView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;
import com.alibaba.android.arouter.utils.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/clean/clean/wx/old")
public class CleanWxActivity extends BaseCleanActivity {
    public final static String TAG = "CleanWXActivity";

    private WxCleanFragment mCleanWXFragment;
    private ResultFragment newsResultFragment;
    @BindView(R.id.fl_wx_content)
    public View contentView;
    @BindView(R.id.ad_full_img)
    public AdElementView mAdElementFullScreenImg;
    @BindView(R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    private String from = "";


    @Override
    public int initLayoutId() {
        return R.layout.aal_tacyl;
    }
    @Override
    public AdElementView getElementFullScreenImgAdView() {
        return mAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashAdView() {
        return mSplashLayoutAd;
    }

    @Override
    public void initData() {

        // getStringExtra gives null when the extra is absent, and the value is passed unchanged
        // into the cleaning fragment's arguments.
        from = getIntent().getStringExtra(AppCipher.decrypt(""));
        // This must come before showResultFragment, which uses newsResultFragment without a null
        // check. The empty text skips the clean-time save and the event, and on this first call
        // mCleanWXFragment is still null when it is passed to addFragment.
        initResultFragment();
        showResultFragment("");
        showWXFragment();

    }

    @Override
    public void initView() {

    }

    private void initResultFragment() {
        if (newsResultFragment == null) {
            newsResultFragment = ResultFragment.newInstance(R.string.clean_wx, R.drawable.aadb_iabyr, false, false, false,true);
            newsResultFragment.setActivityTypeCode(1);
            newsResultFragment.setRAMRandomNum(PreferenceHelper.getInteger(this,AppCipher.decrypt(""),0));
        }
    }

    public void showResultFragment(String text) {
        // Only a non-empty result counts as a finished clean: it posts event 1104 and stores the
        // clean time, while the empty text from initData does neither.
        if (!TextUtils.isEmpty(text)) {
            AppEventBus.getDefault().post(new MessageEvent(1104));
            AppSettings.getInstance(this).getCleanTimePreferences().saveWxCleanTime();
        }
        contentView.setVisibility(View.GONE);
        newsResultFragment.setResultText(text);
        addFragment(R.id.fl_wx_result, mCleanWXFragment, newsResultFragment, ResultFragment.TAG);

    }

    public void showWXFragment() {
        contentView.setVisibility(View.VISIBLE);
        // The existing fragment is reused, but its arguments are replaced on every call so it sees
        // the current from value.
        if (mCleanWXFragment == null) {
            mCleanWXFragment = new WxCleanFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString(AppCipher.decrypt(""),from);
        mCleanWXFragment.setArguments(bundle);
        addFragment(R.id.fl_wx_content, null, mCleanWXFragment, WxCleanFragment.TAG);
    }

    @Override
    public void turnResult() {
        // mResultString comes from the base class; the result is shown before the cleaning
        // fragment is asked to step back.
        Analytics.onTag(this, 106019);
        showResultFragment(mResultString);
        contentBack();
    }

    private void contentBack() {
        if (mCleanWXFragment != null && contentView.getVisibility() == View.VISIBLE) {
            mCleanWXFragment.onBackPressed();
        }
    }

    private void setCleanResult(long cleanSize, boolean showAd) {
        Intent intent = new Intent();
        intent.putExtra(AppCipher.decrypt(""), showAd);
        intent.putExtra(AppCipher.decrypt(""), cleanSize);

        setResult(RESULT_OK, intent);
    }

    @Override
    public void backButton(boolean isMainBack) {
        // While the result fragment refuses to go back, its action layout is shown instead of
        // leaving. Otherwise the cleaned size (0 with no cleaning fragment) goes back to the
        // caller, with isMainBack as the ad flag.
        if (newsResultFragment != null && !newsResultFragment.isCanBack()) {
            newsResultFragment.showActionLayout();
        } else {

            Analytics.onTag(this, 106025);
            long cleanSize = mCleanWXFragment != null ? mCleanWXFragment.getCleanSize() : 0;
            setCleanResult(cleanSize, isMainBack);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // A true from backAd() means the press was already handled. If the cleaning screen is
        // visible and its onBackPressed returns false, nothing more happens. Otherwise the
        // activity leaves with size 0 and no ad, unless the result fragment blocks it. If the
        // cleaning screen is hidden, the press goes to backButton(true).
        if (!backAd()) {
            if (mCleanWXFragment != null && contentView.getVisibility() == View.VISIBLE) {
                if(!mCleanWXFragment.onBackPressed()) {
                    return;
                }
                if (newsResultFragment != null && !newsResultFragment.isCanBack()) {
                    newsResultFragment.showActionLayout();
                } else {
                    setCleanResult(0,false);
                    finish();
                }
            } else {
                backButton(true);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void finish() {
        // Ads under TAG are released after the activity has been marked as finishing.
        super.finish();
        AdManager.getInstance().release(TAG);
    }

    public void spinLoop75a() {
        for (int i = 0; i < 75; i++) { }
    }
    public void spinLoop96() {
        for (int i = 0; i < 96; i++) { }
    }
    public void spinLoop75b() {
        for (int i = 0; i < 75; i++) { }
    }
    public void spinLoop52() {
        for (int i = 0; i < 52; i++) { }
    }
    public void spinLoop81() {
        for (int i = 0; i < 81; i++) { }
    }
}
