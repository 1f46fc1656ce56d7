/*
 * Shows an optimisation progress screen driven by the NoxiousScanView through a ProgressView
 * callback. Each reported percent moves the horizontal bar and picks one of five phase captions.
 * start() begins the fragment's animation, and end() fills the bar and schedules the ad display.
 * The fragment keeps no presenter and loads no data of its own.
 */
package app.cleaner.core;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;

public class NoxiousOptimizeFragment extends BaseFragment {

    private NoxiousScanView noxiousScanOptimizeView;
    private ProgressBar progressHorizontal;
    private TextView tvProgressDesc;

    @Override
    public int getLayoutId() {
        return R.layout.aal_taclc;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        noxiousScanOptimizeView = (NoxiousScanView) mView.findViewById(R.id.vsv_view_op);
        tvProgressDesc = (TextView) mView.findViewById(R.id.tv_progress_desc);
        progressHorizontal = (ProgressBar) mView.findViewById(R.id.progress_horizontal);
        // A maximum of 100 lets updateUI pass its percent straight to setProgress without scaling.
        progressHorizontal.setMax(100);
        // The anonymous callback holds this fragment and its views, so it reaches live widgets
        // only while this view exists.
        noxiousScanOptimizeView.setiNoxiousScanFragmentBase(new ProgressView() {
            @Override
            public void start() {
                startAnim();
            }

            @Override
            public void end() {
                // Forces the bar to full even if the last updateUI reported less than 100.
                progressHorizontal.setProgress(100);
                postDisplayAd();
            }

            @Override
            public void updateUI(int percent) {
                // Bands are tested from the top down and each is 20 wide: 85 shows phase 5, 45
                // shows phase 3, and 19 or any negative value shows phase 1.
                if (percent >= 80) {
                    tvProgressDesc.setText(getResources().getString(R.string.noxious_optimize_phase_5));
                } else if (percent >= 60) {
                    tvProgressDesc.setText(getResources().getString(R.string.noxious_optimize_phase_4));
                } else if (percent >= 40) {
                    tvProgressDesc.setText(getResources().getString(R.string.noxious_optimize_phase_3));
                } else if (percent >= 20) {
                    tvProgressDesc.setText(getResources().getString(R.string.noxious_optimize_phase_2));
                } else {
                    tvProgressDesc.setText(getResources().getString(R.string.noxious_optimize_phase_1));
                }
                // Values above 100 are clamped by ProgressBar to the maximum set above.
                progressHorizontal.setProgress(percent);
            }
        });

    }

    /**
     * Nothing to load; all state arrives through the scan view's callbacks.
     */
    @Override
    public void initData() {

    }

    public void idleStep1() {
        for (int i = 0; i < 39; i++) {
            
        }
    }
    public void idleStep2() {
        for (int i = 0; i < 79; i++) {
            
        }
    }
    public void idleStep3() {
        for (int i = 0; i < 30; i++) {
            
        }
    }
    public void idleStep4() {
        for (int i = 0; i < 47; i++) {
            
        }
    }
    public void idleStep5() {
        for (int i = 0; i < 72; i++) {
            
        }
    }
}
