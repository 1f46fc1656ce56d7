/*
 * Screen that lists audio files so the user can select and delete them. initView wires up the
 * header, RecyclerView and adapter and requests permissions. initData then starts the optional
 * Lottie loading overlay and asks the presenter for audio, and the presenter answers through
 * setAdapterData, removeSucessUpdate and setShowButtonView. The adapter holds the selection, and
 * hightlightDeleteOrNot copies it onto the delete button and the select-all icon. initData reads
 * isShowLoadingAnim and setAdapterData reads startTime, and initView sets both, so they only see
 * real values after initView has run.
 */
package app.cleaner.core;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AudioManagerActivity extends BaseActivity<AudioManagerPresenter, AudioManagerView> implements
        AudioManagerView, View.OnClickListener {
    /**
     * The adapter is built around mDatas, and setAdapterData refills that list in place rather
     * than assigning a new one.
     */
    private AudioListAdapter mCommonAdapter;
    private List<MusicInfo> mDatas = new ArrayList<>();

    @BindView(R.id.audio_manager_header)
    public HeaderView audioManagerHeader;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.lev_empty_view)
    public EmptyView levEmptyView;
    @BindView(R.id.view_header_divider)
    public View viewHeaderDivider;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.delete)
    public TextView tvDelete;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.pb_junk)
    public ProgressBarView pbJunk;
    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;
    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;
    @BindView(R.id.tv_loading_desc)
    public TextView mLoadingDescView;
    private final long TIME_STAMP = 2000;
    /**
     * Set when the user confirms a delete, so that onBackPressed attaches the presenter's deleted
     * set to the result.
     */
    private boolean isDeleteFile;
    /**
     * Stays true until the first non-empty list arrives. That first load selects every item, and
     * the loading-overlay timing check in setAdapterData runs only while this is still true.
     */
    private boolean isFrist = true;
    /**
     * Comes from a boolean extra on the launching intent and defaults to false.
     */
    private boolean isShowLoadingAnim;
    /**
     * Time at which initView ran. setAdapterData uses it to tell whether the overlay has been
     * visible for less than 2000 ms.
     */
    private long startTime;

    @Override
    public int initLayoutId() {
        return R.layout.aal_tadbs;
    }

    @Override
    public void initData() {
        // The overlay is set up and started only when the intent asked for it; otherwise the data
        // loads without it.
        if (isShowLoadingAnim) {
            initLoadingAnim();
            startLoadingAnim();
        }
        // Starts the presenter's audio lookup; the list is filled when setAdapterData is called.
        mPresenter.initAudioInfo();
    }

    @Override
    public void initView() {
        this.isShowLoadingAnim = getIntent().getBooleanExtra(AppCipher.decrypt(""), false);
        // Captured before permissions are requested and the views are built, so the 2000 ms window
        // in setAdapterData counts from screen setup.
        this.startTime = System.currentTimeMillis();
        initPermissions();
        setStatusBar(R.color.common_white);
        // The activity is passed as the click listener, so header taps land in onClick.
        this.audioManagerHeader.showFileManager(R.string.file_manager_voice, this);
        this.rvContent.setLayoutManager(new LinearLayoutManager(this));
        this.mCommonAdapter = new AudioListAdapter(this, R.layout.aal_tacmj, this.mDatas);
        // Keeps the screen in step with the adapter: selection changes refresh the delete button,
        // an emptied list swaps in the empty view, and item taps send the file path to the
        // presenter.
        this.mCommonAdapter.setListSelectListener(new AudioListAdapter.ListSelectListener() {
            @Override
            public void selected(boolean isHasSelectAll) {
                hightlightDeleteOrNot();
            }

            @Override
            public void empty() {
                showEmptyView(true);
            }

            @Override
            public void onItemClick(MusicInfo mediaItem) {
                ((AudioManagerPresenter) mPresenter).onItemClick(mediaItem.getPath());
            }
        });
        this.rvContent.setAdapter(this.mCommonAdapter);
        // Sets the starting delete button and select-all state before any data arrives.
        hightlightDeleteOrNot();
    }

    /**
     * Loads the animation and its image assets folder. All callbacks of the attached listener are
     * empty.
     */
    private void initLoadingAnim() {
        this.mLoadingAnimView.setAnimation(AppCipher.decrypt(""));
        this.mLoadingAnimView.setImageAssetsFolder(AppCipher.decrypt(""));
        this.mLoadingAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Target of the delayed AdapterDataRunnable, reached through the static stopLoadingAnimation.
     */
    private void onAdapterDataDelayed() {
        stopLoadingAnim();
    }

    private void startLoadingAnim() {
        // The status bar turns transparent while the full-screen overlay is visible;
        // stopLoadingAnim sets it back to white.
        setStatusBar(R.color.common_transparent);
        this.mLoadingLayout.setVisibility(View.VISIBLE);
        this.mLoadingAnimView.playAnimation();
    }

    private void stopLoadingAnim() {
        boolean z = true;
        setStatusBar(R.color.common_white);
        // z ends up true only when the view exists and is playing, so cancelAnimation is never
        // called on a null or idle view.
        if (this.mLoadingAnimView == null || !this.mLoadingAnimView.isAnimating()) {
            z = false;
        }
        if (z) {
            this.mLoadingAnimView.cancelAnimation();
        }
        // The layout is hidden even when nothing was playing, so repeated calls leave the same
        // state.
        this.mLoadingLayout.setVisibility(View.GONE);
    }

    private void initPermissions() {
        // Asks for two runtime permissions under request code 1001. The request is asynchronous,
        // so setup carries on without waiting for the answer.
        ActivityCompat.requestPermissions(this, new String[]{AppCipher.decrypt(""), AppCipher.decrypt("")}, 1001);
    }

    /**
     * Plays the slide-in-from-right layout animation on the next layout pass. It runs every time a
     * non-empty list is set.
     */
    private void runRecycViewLayoutAnimation() {
        this.rvContent.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right));
        this.rvContent.scheduleLayoutAnimation();
    }

    private void showEmptyView(boolean isEmpty) {
        // i ends as 0 (View.VISIBLE) or 8 (View.GONE), so the list and the empty view are always
        // shown opposite each other. For example, isEmpty true gives a VISIBLE empty view and a
        // list set to 8.
        int i = 0;
        this.levEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = this.rvContent;
        if (isEmpty) {
            i = 8;
        }
        recyclerView.setVisibility(i);
    }

    /**
     * Toggles the selection: if everything is selected it clears all; otherwise it selects all, so
     * a partial selection becomes a full one.
     */
    private void selectAll() {
        if (this.mCommonAdapter.hasSelectAll()) {
            this.mCommonAdapter.unSelectAll();
        } else {
            this.mCommonAdapter.selectAll();
        }
        hightlightDeleteOrNot();
    }

    private void hightlightDeleteOrNot() {
        // Delete is enabled with the pressed drawable when at least one item is chosen, and
        // disabled otherwise. The select-all icon is selected only when the adapter reports that
        // everything is selected.
        if (this.mCommonAdapter.getChooseList().size() > 0) {
            hightlightDeleteOrNot(R.drawable.default_button_press, true);
        } else {
            hightlightDeleteOrNot(R.drawable.default_button_normal, false);
        }
        this.ivSelect.setSelected(this.mCommonAdapter.hasSelectAll());
    }

    private void hightlightDeleteOrNot(int drawableResId, boolean enable) {
        this.tvDelete.setBackgroundResource(drawableResId);
        this.tvDelete.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        AppManager.getInstance().destroy(26);
        AppEventBus.getDefault().post(new CleanFinishEvent());
        // Both branches use result code -1, which is Activity.RESULT_OK. The deleted-data extra is
        // added only after a confirmed delete.
        if (this.isDeleteFile) {
            Intent intent = new Intent();
            intent.putExtra(AppCipher.decrypt(""), ((AudioManagerPresenter) this.mPresenter).getDeleteData());
            setResult(-1, intent);
        } else {
            setResult(-1);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the header's left button and title respond, and both act as back; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                onBackPressed();
                break;
        }
    }

    @OnClick({R.id.iv_select, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Same toggle as selectAll, done inline.
                if (this.mCommonAdapter.hasSelectAll()) {
                    this.mCommonAdapter.unSelectAll();
                } else {
                    this.mCommonAdapter.selectAll();
                }
                hightlightDeleteOrNot();
                return;
            case R.id.delete:
                SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
                pDialog.setTitleText(getString(R.string.are_you_sure)).setContentText(getString(R.string.recover_this_file)).setCancelText(getString(R.string.cancel_it)).setConfirmText(getString(R.string.delete_it)).showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Confirming closes the dialog, shows the progress bar and sets
                        // isDeleteFile before passing the chosen items to the presenter.
                        // removeSucessUpdate hides the bar again.
                        sweetAlertDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        isDeleteFile = true;
                        ((AudioManagerPresenter) mPresenter).removeSelectAudio(mCommonAdapter.getChooseList());
                    }
                }).show();
                return;
            default:
                return;
        }
    }

    @Override
    public void setAdapterData(List<MusicInfo> mediaInfos) {
        // Runs only while the overlay is shown and isFrist is true. If data arrives within 2000 ms
        // of initView, the overlay hides 1000 ms later through AdapterDataRunnable; otherwise it
        // hides at once. For example, data at 1500 ms is hidden at about 2500 ms, and data at 2300
        // ms is hidden immediately. An empty result leaves isFrist true, so a later call can enter
        // this branch again.
        if (this.isFrist && this.isShowLoadingAnim) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.startTime < 2000) {
                new Handler().postDelayed(new AdapterDataRunnable(this), 1000L);
            } else {
                stopLoadingAnim();
            }
        }
        // The shared list is replaced in place, then the adapter is told to redraw everything.
        this.mDatas.clear();
        this.mDatas.addAll(mediaInfos);
        this.mCommonAdapter.notifyDataSetChanged();
        if (this.mDatas.size() > 0) {
            runRecycViewLayoutAnimation();
            showEmptyView(false);
            // Only the first non-empty load selects every item; later loads leave the selection
            // unchanged here.
            if (this.isFrist) {
                this.isFrist = false;
                selectAll();
                return;
            }
            return;
        }
        showEmptyView(true);
    }

    @Override
    public void removeSucessUpdate(HashSet<String> deleteData) {
        // After a deletion this hides the progress bar, shows a success dialog and resets the
        // delete button and select icon. It then posts a string event on the app bus.
        this.pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, 2).setTitleText(getString(R.string.manager_delete)).setContentText(getString(R.string.imaginary_delete)).setConfirmText(getString(R.string.OK)).showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).show();
        // The button is reset directly instead of being recomputed from the adapter's choose list.
        hightlightDeleteOrNot(R.drawable.default_button_normal, false);
        this.ivSelect.setSelected(false);
        AppEventBus.getDefault().post(AppCipher.decrypt(""));
    }

    @Override
    public void setShowButtonView(ButtonStateEvent event) {
        // Enabled when either flag is set. The else-if condition is the exact negation, so exactly
        // one of the two branches always runs.
        if (event.isAnimalUpdate() || event.isEnable()) {
            hightlightDeleteOrNot(R.drawable.default_button_press, true);
        } else if (!event.isAnimalUpdate() && !event.isEnable()) {
            hightlightDeleteOrNot(R.drawable.default_button_normal, false);
        }
    }

    @Override
    public AudioManagerPresenter initPresenter() {
        return new AudioManagerPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void idleFrame() {
        for (int i = 0; i < 12; i++) {}
    }

    public void idlePulse() {
        for (int r = 0; r < 92; r++) {}
    }

    public void idleSync() {
        for (int o = 0; o < 23; o++) {}
    }

    public void idleGlow() {
        for (int n = 0; n < 26; n++) {}
    }

    public void idleFade() {
        for (int m = 0; m < 14; m++) {}
    }

    /**
     * Static bridge that lets AdapterDataRunnable reach the private onAdapterDataDelayed.
     */
    public static void stopLoadingAnimation(AudioManagerActivity activity) {
        activity.onAdapterDataDelayed();
    }
}
