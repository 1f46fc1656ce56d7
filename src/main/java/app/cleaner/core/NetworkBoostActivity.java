package app.cleaner.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.widget.AdElementView;
import com.abhandroiding.acctsz.R;

/**
 * Network boost screen: tells by how much the connection was sped up (the full-screen ad slots stay
 * empty: the ad layer serves none).
 */
public class NetworkBoostActivity extends BaseActivity<SpeedResultPresenter, ActivityView> implements ActivityView {
    public View contentView;
    public AdElementView mAdElementFullScreenImg;
    public FrameLayout mSplashLayoutAd;

    @Override
    public int initLayoutId() {
        return R.layout.activity_network_boost;
    }

    @Override
    public void initView() {
    }

    @Override
    public SpeedResultPresenter initPresenter() {
        return new SpeedResultPresenter(this);
    }

    @Override
    public void initData() {
        TextView result = contentView.findViewById(R.id.tv_network_boost_result);
        result.setText(getString(R.string.network_boost_result, mPresenter.getSpeedResultNum()));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
