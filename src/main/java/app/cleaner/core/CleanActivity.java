package app.cleaner.core;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.main.RootActivity;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The clean animation screen: the clean animation plays while the cleaned size counts up; a second after it
 * ends the result shows, and a second later its close button.
 */
public class CleanActivity extends RootActivity {

    /** Cleaned size in bytes (long) that the animation counts up to and the result shows. */
    public static final String EXTRA_CLEAN_SIZE = "clean_size";

    public View mCloseImage;
    public LottieAnimationView mCleanLav;
    private TextView mNumView;
    private View mAnimLayout;
    private View mResultLayout;
    private TextView mResultView;
    private ValueAnimator mNumAnimator;
    private long mCleanSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_anim);
        mCleanSize = getIntent().getLongExtra(EXTRA_CLEAN_SIZE, 0);
        mCloseImage = findViewById(R.id.iv_clean_close);
        mCleanLav = findViewById(R.id.lav_clean);
        mNumView = findViewById(R.id.tv_clean_num);
        mAnimLayout = findViewById(R.id.layout_clean_anim);
        mResultLayout = findViewById(R.id.layout_clean_result);
        mResultView = findViewById(R.id.tv_clean_result);
        mCloseImage.setOnClickListener(new CleanClickListener(this));
        mCleanLav.addAnimatorListener(new CleanAnimatorListener(this));
        mCleanLav.setAnimation(R.raw.anim_clean);
        mCleanLav.playAnimation();
    }

    /** Counts the shown size up to the cleaned size over the animation's length. */
    public void startNumAnim() {
        mNumAnimator = ValueAnimator.ofFloat(0f, mCleanSize);
        mNumAnimator.setDuration(Math.max(mCleanLav.getDuration(), 1));
        mNumAnimator.addUpdateListener(animation ->
                mNumView.setText(Formatter.formatFileSize(this, (long) (float) (Float) animation.getAnimatedValue())));
        mNumAnimator.start();
    }

    public void showResultLayout() {
        if (isFinishing()) {
            return;
        }
        mAnimLayout.setVisibility(View.GONE);
        mResultView.setText(getString(R.string.clean_result_text, Formatter.formatFileSize(this, mCleanSize)));
        mResultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mNumAnimator != null) {
            mNumAnimator.cancel();
        }
        mCleanLav.cancelAnimation();
        super.onDestroy();
    }

    public static void handleViewClick(CleanActivity activity, View view) {
        if (view.getId() == R.id.iv_clean_close) {
            activity.finish();
        }
    }
}
