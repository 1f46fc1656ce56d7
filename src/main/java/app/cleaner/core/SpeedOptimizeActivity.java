/*
 * Result screen of the speed-up. Its presenter supplies a percentage, and initData writes it into
 * the result texts, then reveals the result layout.
 */
package app.cleaner.core;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Speed-up screen: the phone's speed-up in percent (SpeedResultPresenter) once optimized.
 */
public class SpeedOptimizeActivity extends BaseActivity<SpeedResultPresenter, ActivityView> implements ActivityView {
    public LottieAnimationView mFirstAnim;
    public LottieAnimationView mSecondAnim;
    public View mAnimText1;
    public View mAnimText2;
    public TextView mCurSpeedText;
    public TextView mSpeedUnit;
    public TextView mOptimizeSize;
    public TextView mOptimize;
    public TextView mCurSpeed;
    public TextView mCurUnit;
    public TextView mOptimizeDesc1;
    public TextView mOptimizeDesc2;
    public RelativeLayout mLayout;
    public TextView mBestText;

    @Override
    public int initLayoutId() {
        return R.layout.activity_speed_optimize;
    }

    @Override
    public void initView() {
    }

    @Override
    public SpeedResultPresenter initPresenter() {
        // The presenter receives this activity as its view, the same object getActivity returns.
        return new SpeedResultPresenter(this);
    }

    @Override
    public void initData() {
        // The same number fills the large figure and is the format argument of the second
        // description. For example, 23 shows "23" and is formatted into speed_optimize_desc2.
        int percent = mPresenter.getSpeedResultNum();
        mOptimizeSize.setText(String.valueOf(percent));
        mOptimize.setText(R.string.speed_optimize_unit);
        mOptimizeDesc1.setText(R.string.speed_optimize_desc1);
        mOptimizeDesc2.setText(getString(R.string.speed_optimize_desc2, percent));
        // The layout is revealed only after every text has been set.
        mLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
