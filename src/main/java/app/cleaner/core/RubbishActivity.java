/*
 * Hosts the rubbish-cleaning flow. It reads the launch extras, prepares a ResultFragment, then
 * shows a RubbishFragment in the content frame. When cleaning finishes, turnResult hides that
 * frame so the result shows. Leaving sets an activity result with the cleaned size and an ad flag
 * before finishing. Back presses go first to ad handling, then to the rubbish fragment while its
 * frame is visible, and ads registered under TAG are released on every finish.
 */
package app.cleaner.core;

import app.widget.AdElementView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered under this path so ARouter can open it by route rather than by class.
 */
@Route(path = "/clean/rubbish")
public class RubbishActivity extends BaseCleanActivity {

    /**
     * Extra keys a caller uses for the auto-clean size, the speed-up number and the deep-clean
     * number, all read in initData.
     */
    public static final String EXTRA_RUBBISH_SIZE = StringCipher.decrypt("");
    public static final String SPEEDED_UP_DATA = StringCipher.decrypt("");
    public static final String DEEP_CLEAN_DATA = StringCipher.decrypt("");
    /**
     * Also the key under which ads are released in finish().
     */
    public static final String TAG = RubbishActivity.class.getSimpleName();

    @BindView(R.id.fl_rubbish_content)
    public View contentView;

    @BindView(R.id.ad_full_img)
    public AdElementView mAdElementFullScreenImg;

    @BindView(R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    private ResultFragment newsResultFragment;
    private RubbishFragment rubbishFragment;
    /**
     * Size handed in by the caller; reported back instead of the fragment's size only when
     * auto-cleaning and not in the best state.
     */
    private long mAutoCleanSize;
    private int mRAMNum;
    private float mDeepCleanData;  // 深度清理数值；
    private String from = "";
    /**
     * When true, leaving reports 0 and, unless a result string is given, the result text is the
     * base-state label.
     */
    private boolean isBestState = false;
    private boolean isAutoClean = false;

    /**
     * Offers the back press to the rubbish fragment only while its frame is visible; the
     * fragment's return value is ignored here.
     */
    private void contentBack() {
        if (rubbishFragment != null && contentView.getVisibility() == View.VISIBLE) {
            rubbishFragment.onBackPressed();
        }
    }

    /**
     * Built once, so the RAM and deep-clean values must be read before the first call; later calls
     * keep the existing fragment and its settings.
     */
    private void initResultFragment() {
        if (newsResultFragment == null) {
            newsResultFragment = ResultFragment.newInstance(R.string.header_title_rubbish_result, R.drawable.aadb_iabyr, true, false, false, true);
            newsResultFragment.setActivityTypeCode(13);
            newsResultFragment.setRAMRandomNum(mRAMNum);
            newsResultFragment.setmRubbishRandomNum(mDeepCleanData);
        }
    }

    /**
     * Puts the cleaned size and the ad flag into the result intent under two fixed keys and
     * returns RESULT_OK to the caller.
     */
    private void setCleanResult(long cleanSize, boolean isShowAd) {
        Intent mRintent = new Intent();
        mRintent.putExtra(StringCipher.decrypt(""), isShowAd);
        mRintent.putExtra(StringCipher.decrypt(""), cleanSize);
        setResult(RESULT_OK, mRintent);
    }

    @Override
    public void backButton(boolean hasAd) {
        // While the result fragment refuses to close, back only reveals its action layout and the
        // activity stays open.
        if (newsResultFragment != null && !newsResultFragment.isCanBack()) {
            newsResultFragment.showActionLayout();
            return;
        }
        // Logs the back event before the result is built.
        Analytics.onTag(RubbishActivity.this, 180004);
        long cleanSize = 0;
        if (!isBestState && rubbishFragment != null) {
            cleanSize = rubbishFragment.getCleanSize();
        }
        // Example: an auto clean with mAutoCleanSize 5000 outside the best state returns 5000,
        // whatever the fragment measured; a manual clean returns the fragment's getCleanSize();
        // the best state always returns 0.
        setCleanResult(!isBestState && isAutoClean ? mAutoCleanSize : cleanSize, hasAd);
        finish();
    }

    /**
     * The result intent carries no extras, so the caller receives neither a size nor an ad flag
     * from this path.
     */
    public void backToFun(String fun) {
        if (rubbishFragment != null) {
            rubbishFragment.getCleanSize();
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Every exit through finish() releases the ads kept under TAG, after the superclass has
     * finished.
     */
    @Override
    public void finish() {
        super.finish();

        AdManager.getInstance().release(TAG);
    }

    @Override
    public int initLayoutId() {
        return R.layout.aal_tacgw;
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
    public void initView() {

    }

    @Override
    public void initData() {

        // Absent extras fall back to defaults: null for from, false for both flags, and 0 for the
        // numbers.
        from = getIntent().getStringExtra(StringCipher.decrypt(""));
        isBestState = getIntent().getBooleanExtra(StringCipher.decrypt(""), false);
        isAutoClean = getIntent().getBooleanExtra(StringCipher.decrypt(""), false);
        mAutoCleanSize = getIntent().getLongExtra(EXTRA_RUBBISH_SIZE, 0); //获取垃圾大小
        mRAMNum = getIntent().getIntExtra(SPEEDED_UP_DATA, 0);   //获取加速数字
        mDeepCleanData = getIntent().getFloatExtra(DEEP_CLEAN_DATA, 0);   //获取深度清理数字
        // Order matters: the result fragment must exist before showResultFragment sets its text,
        // and the rubbish fragment is added last, so the content frame ends up visible.
        initResultFragment();
        showResultFragment("");
        showRubbishFragment();
    }

    /**
     * Order: a pending ad first, then the rubbish fragment while its frame is visible, otherwise
     * the back-button path with the ad flag set.
     */
    @Override
    public void onBackPressed() {
        if (backAd()) {
            return;
        }
        if (rubbishFragment != null && contentView.getVisibility() == View.VISIBLE) {
            // A false return from the fragment keeps the activity open.
            if (!rubbishFragment.onBackPressed()) {
                return;
            }
            if (newsResultFragment != null && !newsResultFragment.isCanBack()) {
                newsResultFragment.showActionLayout();
                return;
            }
            // Leaving during the rubbish stage reports a size of 0 and no ad.
            setCleanResult(0, false);
            finish();
        } else {
            backButton(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hiding the content frame lets the result container show. With an empty resultString, an auto
     * clean with a nonzero size outside the best state shows the auto size, and any other auto
     * clean shows the base-state label. A manual clean shows the label in the best state and
     * otherwise mAutoCleanSize. Sizes are formatted with 1024 as the unit base.
     */
    public void showResultFragment(String resultString) {
        contentView.setVisibility(View.GONE);
        newsResultFragment.setResultText(!TextUtils.isEmpty(resultString) ? resultString : isAutoClean ? !(isBestState || mAutoCleanSize == 0) ? getResources().getString(R.string.result_rubbish_desc, FileSizeFormatter.formatFileSizeBy1024(mAutoCleanSize).toString()) : getResources().getString(R.string.label_base_state) : isBestState ? getResources().getString(R.string.label_base_state) : getResources().getString(R.string.result_rubbish_desc, FileSizeFormatter.formatFileSizeBy1024(mAutoCleanSize).toString()));
        addFragment(R.id.fl_rubbish_result, rubbishFragment, newsResultFragment, ResultFragment.TAG);
    }

    /**
     * Reuses an existing RubbishFragment, which is built from the best-state flag, the auto-clean
     * flag and the size read in initData.
     */
    public void showRubbishFragment() {
        contentView.setVisibility(View.VISIBLE);
        if (rubbishFragment == null) {
            rubbishFragment = RubbishFragment.newInstance(isBestState, isAutoClean, mAutoCleanSize);
        }
        addFragment(R.id.fl_rubbish_content, null, rubbishFragment, RubbishFragment.TAG);
    }

    /**
     * Called when the rubbish stage is done; mResultString is inherited, and an empty value falls
     * back to the default texts chosen in showResultFragment.
     */
    @Override
    public void turnResult() {
        Analytics.onTag(RubbishActivity.this, 180003);
        showResultFragment(mResultString);
        contentBack();
    }

    public void idleStep1() {
        for (int i = 0; i < 97; i++) {
            
        }
    }
    public void idleStep2() {
        for (int i = 0; i < 15; i++) {
            
        }
    }
}
