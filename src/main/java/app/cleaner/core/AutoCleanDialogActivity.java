package app.cleaner.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;

/**
 * The intelligent (auto) clean pop-up of CleanActionReceiver (IntelligentCleanHelper): how much of the
 * phone is junk, the dialog's native ad, and Clean, which opens the junk clean and shows the dialog's
 * full-screen video when one is ready (CleanDialogAdPresenter). Leaving it closes it, unless the video shows.
 */
public class AutoCleanDialogActivity extends BaseActivity<CleanDialogAdPresenter, CleanDialogView> implements CleanDialogView {

    private ViewGroup mAdContentLayout;
    private ViewGroup mAdLayout;

    @Override
    public int initLayoutId() {
        return R.layout.activity_auto_clean_dialog;
    }

    @Override
    public void initView() {
        mAdContentLayout = findViewById(R.id.fl_auto_clean_ad_content);
        mAdLayout = findViewById(R.id.fl_auto_clean_ad);
        findViewById(R.id.tv_auto_clean_close).setOnClickListener(v -> closeDialog());
        findViewById(R.id.tv_auto_clean_clean).setOnClickListener(this::onCleanClick);
    }

    @Override
    public CleanDialogAdPresenter initPresenter() {
        return new CleanDialogAdPresenter(this);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_auto_clean_junk)).setText(
                getString(R.string.auto_clean_junk_percent, mPresenter.getRandom()));
        mPresenter.initAd(this);
        mPresenter.preLoad();
    }

    private void onCleanClick(View view) {
        startActivity(new Intent(this, RubbishActivity.class));
        mPresenter.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getAdLayout() {
        return mAdLayout;
    }

    @Override
    public ViewGroup getAdContentLayout() {
        return mAdContentLayout;
    }

    @Override
    public void setAdVisibility(boolean hasAd) {
        mAdContentLayout.setVisibility(hasAd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeDialog() {
        if (!isFinishing()) {
            finish();
        }
    }
}
