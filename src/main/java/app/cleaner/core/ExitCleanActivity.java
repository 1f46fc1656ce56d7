/*
 * Shows the exit-clean prompt, binds its views, and hands animation and click handling to an
 * ExitAnimator that is created in onCreate and stopped in onDestroy; the clean and exit actions
 * set the result and finish.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.RootActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.abhandroiding.acctsz.R;

/**
 * The exit-clean prompt shown when leaving the app: "clean" answers RESULT_OK, the close button (or back)
 * RESULT_CANCELED; its image swings and the ad area's close button appears after a countdown.
 */
public class ExitCleanActivity extends RootActivity {

    /**
     * Public so that ExitAnimator can read and change these views directly.
     */
    public ImageView mContenImageView;
    public TextView mTitleView;
    public TextView mDescView;
    public TextView mToCleanBtn;
    public ImageView mExitView;
    public TextView tvCountdown;
    public ImageView ivClose;
    public LinearLayout layoutAdContent;
    public RelativeLayout layoutAd;
    public RelativeLayout rlCountdownLayout;

    private Unbinder mUnbinder;
    private ExitAnimator mExitAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_clean);
        // Binding comes after setContentView and before start, because start sets listeners and
        // text on these views.
        mUnbinder = ButterKnife.bind(this);
        mExitAnimator = new ExitAnimator(this);
        mExitAnimator.start();
    }

    public void onCleanClick() {
        setResult(RESULT_OK);
        finish();
    }

    public void onExitClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopped before unbinding, while the image view it turns back is still bound.
        mExitAnimator.stop();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
