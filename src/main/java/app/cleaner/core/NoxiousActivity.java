/*
 * Hosts the virus-scan flow in one container: on a fresh start it places the scan fragment, and
 * when that fragment reports the scan's end through the ScanEndHost callback, it swaps in the
 * result page. The view binding made in onCreate is released in onDestroy.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import app.main.RootActivity;
import app.widget.AdElementView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.abhandroiding.acctsz.R;

/**
 * Virus-scan screen: runs {@link NoxiousOptimizeFragment}'s scan, then the result page (the full-screen
 * ad slots stay empty: the ad layer serves none).
 */
public class NoxiousActivity extends RootActivity implements BaseFragment.ScanEndHost {
    public View contentView;
    public AdElementView mAdElementFullScreenImg;
    public FrameLayout mSplashLayoutAd;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noxious);
        unbinder = ButterKnife.bind(this);
        // Only on a first creation, since after a recreation the fragment manager restores the
        // fragment it had, and replacing it again would restart the scan.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_noxious_content, new NoxiousOptimizeFragment())
                    .commit();
        }
    }

    @Override
    public void onScanEnd() {
        // commitAllowingStateLoss lets the swap go through even when the scan ends after the
        // activity's state was saved, where commit would throw; the result page may then be
        // missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_noxious_content,
                        ResultFragment.newInstance(R.string.noxious_title, R.drawable.ic_result_done,
                                true, false, false, true),
                        ResultFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, paired with the bind in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }
}
