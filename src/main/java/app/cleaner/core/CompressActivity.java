/*
 * Runs a picture-compression screen: it scans for pictures, lets the user choose which to
 * compress, previews one compressed sample, then runs and tracks a batch compression and shows the
 * result. initData starts the loading animation and initRecyclerView asks the presenter to scan.
 * The presenter answers through refreshImageData, which keeps only pictures not yet marked as
 * compressed in mSimilarPictureBeans and later binds them to the grid. Selection changes rebuild
 * selectPicturesBeans and mIsNoSelect, which gate the compress button. isCompressLoading and
 * isCompressSuccess hold the screen state that onBackPressed acts on, and the static handle*
 * methods give helper classes access to private instance methods.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * mPresenter is inherited from BaseActivity and built by initPresenter; the presenter reports scan
 * and compression progress back through the CompressView methods implemented here.
 */
public class CompressActivity extends BaseActivity<CompressPresenter, CompressView> implements CompressView, View.OnClickListener, CompoundButton.OnCheckedChangeListener, StorageUtils.StorageLackingsListener {
    /**
     * Used both as the log tag and as the fragment tag and back-stack name in showResultView.
     */
    public static final String TAG = CompressActivity.class.getName();

    @BindView(R.id.iv_filter_checkbox)
    public CheckBox mSelectImageCb;

    @BindView(R.id.no_clean_data_view)
    public View mNoDataView;

    @BindView(R.id.shl_compress_pictures)
    public SameImgSwipeLayout mStickyHeaderLayout;

    @BindView(R.id.rv_content_iamge)
    public ContentImageView mContentImage;

    @BindView(R.id.tv_select_iamge_size)
    public TextView mSelectImageDataSizeView;

    @BindView(R.id.tv_pictures_size)
    public TextView mPicturesView;

    @BindView(R.id.tv_pictures_big_size)
    public TextView mBigPicturesView;

    @BindView(R.id.tv_compress_size)
    public TextView mCompressSizeView;

    @BindView(R.id.tv_compress_desc)
    public TextView mCompressDescView;

    @BindView(R.id.ll_picture_num)
    public LinearLayout mCompressNumLayout;

    @BindView(R.id.fl_compreess_loading)
    public View mCompressLoadingLayout;

    @BindView(R.id.ll_loading)
    public LinearLayout mLoadingLayout;

    @BindView(R.id.lav_loading)
    public LottieAnimationView mLoadingAnimView;

    @BindView(R.id.view_compress_loading)
    public LinearLayout mCompressLayout;

    @BindView(R.id.lav_compress_loading)
    public LottieAnimationView mCompressAnim;

    @BindView(R.id.button_bottom)
    public View mButtonBottom;

    @BindView(R.id.header_compress_pictures)
    public HeaderView mHeaderView;
    @BindView(R.id.rv_compress_pictures)
    public RecyclerView mCompressPictureRv;
    @BindView(R.id.btn_compress_pictures)
    public Button mCompressBtn;

    //对比Dialog
    private ImageToCompressSource mCompareDialog;
    @BindView(R.id.fl_compress_result)
    public FrameLayout mResultLayout;
    private CompressResultFragment mResultFragment;
    private CompressPicturesAdapter mPicturesdapter;

    /**
     * Shown estimate before compressing is the candidates' total size times this ratio, so 10 MB
     * of candidates is shown as 8 MB.
     */
    public final double COMPRESSION_RATIO = 0.8;

    /**
     * True while no picture is selected; the compress button does nothing and keeps the default
     * background while it holds, and onSelectAllChanged only selects everything when it is true.
     */
    private boolean mIsNoSelect = true;
    /**
     * Subset of mSimilarPictureBeans currently selected; its indexes are what onCompressNext uses
     * to preview the next picture, so it must not change during a batch run.
     */
    private List<FileInfo3> selectPicturesBeans;
    /**
     * Scan results minus pictures already marked as compressed; rebuilt on each refreshImageData
     * call.
     */
    private List<FileInfo3> mSimilarPictureBeans;
    /**
     * Free space demanded before compressing: 40% of the candidates' total size, set in
     * refreshImageData and checked in toCompress.
     */
    private long mNeedStorageSize;
    private DialogManager dialogHelper;
    private boolean isCompressLoading;
    private boolean isCompressSuccess;

    /**
     * Matched in onActivityResult to restart the batch compression after the user returns from the
     * phone's file manager.
     */
    private static final int FILE_MANAGEMENT_REQUEST_CODE = 0x2711;
    //程序一启动肯定是开始扫描，然后扫描完毕之后显示什么类型的view
    private boolean isFrist = true;
    /**
     * Set in initView; refreshImageData compares against it to decide whether to keep the first
     * loading animation running a little longer.
     */
    private long startTime;


    /**
     * Must run before startLoadingAnim, as initData orders it, so the animation has its source and
     * image folder before playback.
     */
    private void initLoadingAnim() {
        mLoadingAnimView.setAnimation(AppCipher.decrypt(""));
        mLoadingAnimView.setImageAssetsFolder(AppCipher.decrypt(""));
    }

    /**
     * Three-column grid with spacing; the scan starts only after the adapter is attached, so
     * refreshImageData always has an adapter to bind to.
     */
    private void initRecyclerView() {
        mPicturesdapter = new CompressPicturesAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mCompressPictureRv.setLayoutManager(gridLayoutManager);

        //设置边距
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(this, 4);
        mCompressPictureRv.addItemDecoration(gridSpacingDecoration);

        mCompressPictureRv.setAdapter(mPicturesdapter);
        //开始扫描
        mPresenter.startScanImageData();
    }

    private void startLoadingAnim() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingAnimView.playAnimation();
    }

    /**
     * The null and isAnimating checks let this be called more than once, for example from both the
     * delayed finish runnable and a later refresh.
     */
    private void stopLoadingAnim() {
        if (mLoadingAnimView != null && mLoadingAnimView.isAnimating()) {
            mLoadingAnimView.cancelAnimation();
        }
        mLoadingLayout.setVisibility(View.GONE);
    }

    private void startCompressLoadingAnim() {
        mCompressLayout.setVisibility(View.VISIBLE);
        mCompressAnim.playAnimation();
    }

    private void stopCompressLoadingAnim() {
        if (mCompressAnim != null && mCompressAnim.isAnimating()) {
            mCompressAnim.cancelAnimation();
        }
        mCompressLayout.setVisibility(View.GONE);
    }


    /**
     * The select-all branch runs only when nothing is selected yet, so a checkbox turned on by
     * syncSelectCheckbox while some items are already chosen does not select the rest. Unchecking
     * always clears every selection and resets the size text and button background.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 全选
            if (mIsNoSelect && mPicturesdapter != null) {
                mPicturesdapter.selectAll(true);
                selectPicturesBeans.clear();
                selectPicturesBeans.addAll(mSimilarPictureBeans);
            }
        } else {
            // 全不选
            if (mPicturesdapter != null) {
                mPicturesdapter.selectAll(false);
                selectPicturesBeans.clear();
                mIsNoSelect = true;
                mSelectImageDataSizeView.setText(AppCipher.decrypt(""));
                mCompressBtn.setBackgroundResource(R.drawable.default_button_bg);
            }
        }
    }

    /**
     * Called after a scan refresh; checking the select-all box while mIsNoSelect is still true
     * lets the whole candidate list start out selected.
     */
    private void bindImageData() {
        mPicturesdapter.setImageDataList(mSimilarPictureBeans);
        mSelectImageCb.setChecked(true);
        mPicturesdapter.notifyDataSetChanged();
    }


    /**
     * Starts the batch compression of the whole selection; the activity is passed both as the view
     * and as the storage-shortage listener.
     */
    private void onShowCompareDialog() {
        Analytics.onTag(this, 192007);
        //所选的压缩
        mPresenter.bitmapListCompress(selectPicturesBeans, this, this);
    }

    /**
     * The stop flag is set before dispose so running work sees the request to stop;
     * updateCompressData is then called with false to refresh the list with whatever was already
     * compressed.
     */
    private void onExitHintConfirm(View view) {
        mPresenter.isStopCompress = true;
        mPresenter.dispose();

        stopCompressLoadingAnim();

        //去更新
        mPresenter.updateCompressData(mSimilarPictureBeans, false);
        isCompressLoading = false;
    }

    /**
     * Discards the cached compressed output and drops the result fragment, so the next
     * showResultView builds a fresh one.
     */
    private void onSaveHintConfirm(View view) {
        //删除缓存文件
        mPresenter.deleteCacheFile(this);
        mResultLayout.setVisibility(View.GONE);
        mResultFragment = null;
        isCompressSuccess = false;
    }

    @Override
    public CompressPresenter initPresenter() {
        return new CompressPresenter(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.aal_tacqs;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Records the start time used to keep the loading animation on screen for a minimum time.
     */
    @Override
    public void initView() {
        mHeaderView.showHeader(R.string.cp_title, this);
        startTime = System.currentTimeMillis();
        setStatusBar(com.abhandroiding.acctsz.R.color.common_transparent);
        //被压缩按钮的click
        mCompressBtn.setOnClickListener(this);
        mSelectImageCb.setOnCheckedChangeListener(new CompressCheckedListener(this));
        dialogHelper = new DialogManager(this);

    }

    /**
     * Both lists must exist before initRecyclerView starts the scan, because refreshImageData and
     * onCheckedChanged use them without creating them.
     */
    @Override
    public void initData() {
        //初始化
        mSimilarPictureBeans = new ArrayList<>();
        selectPicturesBeans = new ArrayList<>();

        //最新添加的加载
        initLoadingAnim();
        startLoadingAnim();
        initRecyclerView();
    }

    /**
     * Rebuilds the selection from every item's flag instead of tracking only the item that
     * changed. For pictures of 2 MB, 3 MB and 5 MB with the first and last selected, totSize is 7
     * MB, mIsNoSelect becomes false and the button switches to the active background. The contains
     * check keeps duplicates out, and remove does nothing for an item that was never added.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mSimilarPictureBeans == null)
            return;
        boolean isNoSelect = true;
        long totSize = 0;
        for (FileInfo3 bean : mSimilarPictureBeans) {
            // 判断是否有选择
            if (bean.isSelect()) {
                if (!selectPicturesBeans.contains(bean)) {
                    selectPicturesBeans.add(bean);
                }
                isNoSelect = false;
                totSize += bean.fileSize;
            } else {
                selectPicturesBeans.remove(bean);
            }
        }

        mIsNoSelect = isNoSelect;
        // 延迟同步全选框的状态
        new Handler().postDelayed(this::syncSelectCheckbox, 500);
        mSelectImageDataSizeView.setText(mIsNoSelect ? AppCipher.decrypt("") : FileSizeUtils.formatFileSize(totSize).toFullString());
        mCompressBtn.setBackgroundResource(mIsNoSelect ? R.drawable.default_button_bg : R.drawable.agree_button_bg);
    }

    private void syncSelectCheckbox() {
        mSelectImageCb.setChecked(!mIsNoSelect);
    }

    /**
     * Fast-click guard on both actions; the compress button only starts work when at least one
     * picture is selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_title://页面点击头部回退已使用
            case R.id.header_left:
                if (ClickHelper.isFastClick())
                    return;
                onBackPressed();
                break;
            case R.id.btn_compress_pictures:
                if (ClickHelper.isFastClick())
                    return;
                if (!mIsNoSelect) {
                    toCompress();
                }
                break;
        }
    }

    /**
     * Stops the running batch the same way an error does, then runs LoadRunnable through
     * runOnUiThread, which runs it at once on the main thread or posts it there otherwise.
     */
    private void handleStorageLackings() {
        mPresenter.isStopCompress = true;
        mPresenter.dispose();
        runOnUiThread(new LoadRunnable(this));
    }

    @Override
    public void onStorageLackings() {
        handleStorageLackings();
    }

    private void onStorageLackingsConfirm() {
        showStorageLackingsDialog(new CompressCancelCallback(this));
    }

    private void openFileManagement(View v) {
        StorageUtils.toPhoneFileManagement(this, FILE_MANAGEMENT_REQUEST_CODE);
    }

    /**
     * callBBack may be null, as toCompress passes it; onStorageDialogCancel checks for that before
     * calling it.
     */
    private void showStorageLackingsDialog(CancelDialogHelper.CancleCallBBack callBBack) {
        dialogHelper.getStorageLackingsHintDialog(new CompressAgreeListener(this), new DialogCancelHandler(callBBack)).show();
    }

    private static void onStorageDialogCancel(CancelDialogHelper.CancleCallBBack callback, View v) {
        if (callback != null) {
            callback.call();
        }
    }

    /**
     * Before the batch, one selected picture is compressed as a sample for the comparison dialog.
     * If free space is below mNeedStorageSize, the storage dialog is shown and nothing is
     * compressed; an empty selection also returns quietly.
     */
    private void toCompress() {
        if (isFinishing())
            return;
        if (StorageUtils.isStorageLackings(mNeedStorageSize)) {
            showStorageLackingsDialog(null);
        } else {
            if (selectPicturesBeans == null || selectPicturesBeans.size() <= 0) {
                return;
            }

            // 压缩一张图片用于对比
            Observable<FileInfo3> compressSub = Observable.create(new CompressSubscriber(this));
            // The sample compression runs on an IO thread and its result is delivered on the main
            // thread, where the dialog is shown.
            compressSub
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<FileInfo3>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull FileInfo3 bitmapBean) {
                            // The activity may have finished while the sample was being compressed
                            // in the background, so no dialog is shown then.
                            if (isFinishing()) {
                                return;
                            }
                            Log.e(TAG, bitmapBean.mPath);
                            // getUncompressedPhotoBean is called again here, and it returns the
                            // same picture as the emitter used as long as the selection did not
                            // change in between.
                            showCompareDialog(getUncompressedPhotoBean(), bitmapBean);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Toast.makeText(CompressActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Runs on the IO thread. If the activity is finishing it returns without emitting, so the
     * observer gets no callback. A missing source file or a null result from bitmapCompress ends
     * the stream with an error, which the observer shows as a toast.
     */
    private void handleCompressEmit(ObservableEmitter<FileInfo3> emitter) throws Throwable {
        if (isFinishing()) {
            return;
        }

        FileInfo3 bean = getUncompressedPhotoBean();

        // 图片文件丢失
        if (bean == null) {
            emitter.onError(new Throwable(AppCipher.decrypt("")));
            return;
        }
        //图片压缩
        FileInfo3 compressed = StorageUtils.bitmapCompress(bean, CompressActivity.this);

        if (compressed == null) {
            emitter.onError(new Throwable(AppCipher.decrypt("")));
        } else {
            emitter.onNext(compressed);
            emitter.onComplete();
        }
    }

    /**
     * Returns the first selected picture whose file still exists, skipping deleted ones. For a
     * selection [a (deleted), b, c] it returns b; if all are missing or the list is empty it
     * returns null.
     */
    private FileInfo3 getUncompressedPhotoBean() {
        if (selectPicturesBeans.size() <= 0) {
            return null;
        }

        // 获取第一张存在的图片
        for (FileInfo3 imageData : selectPicturesBeans) {
            if (!new File(imageData.mPath).exists()) {
                // 异常情况，图片不存在
                continue;
            }
            return imageData;
        }
        return null;
    }

    /**
     * The comparison dialog is created once and then only fed new data, so repeated compress taps
     * reuse one instance.
     */
    private void showCompareDialog(FileInfo3 originData, FileInfo3 compressData) {
        if (mCompareDialog == null) {
            mCompareDialog = new ImageToCompressSource(this, originData, compressData, new ImageActivityListener(this));
        } else {
            mCompareDialog.setData(originData, compressData);
        }
        mCompareDialog.show();
    }


    @Override
    public void onCompressStart(CompressProgress bean) {
        startCompressLoadingAnim();
        updateCompressImage(bean.bean.mPath, bean.position, selectPicturesBeans.size());
        isCompressLoading = true;
    }

    /**
     * After the picture at index p finishes, the next one at index p+1 is previewed and labelled
     * p+2 in 1-based form. With three selected, finishing index 0 shows the second picture as "2
     * of 3", and finishing index 2 returns early because no picture follows.
     */
    @Override
    public void onCompressNext(CompressProgress bean) {
        if (bean.position + 1 >= selectPicturesBeans.size()) {
            return;
        }
        updateCompressImage(selectPicturesBeans.get(bean.position + 1).mPath, bean.position + 2, selectPicturesBeans.size());
    }

    /**
     * Stops the batch and clears isCompressLoading so the back button no longer asks about an
     * unfinished compression.
     */
    @Override
    public void onCompressError(Throwable e) {
        stopCompressLoadingAnim();
        mPresenter.isStopCompress = true;
        mPresenter.dispose();
        isCompressLoading = false;
        Toast.makeText(this, AppCipher.decrypt(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clearing isCompressLoading and then showing the result sets isCompressSuccess, so a later
     * back press offers the save dialog.
     */
    @Override
    public void onCompressComplete() {
        stopCompressLoadingAnim();
        isCompressLoading = false;
        showResultView();
    }

    /**
     * An empty path skips the image load but the counter text is still updated.
     */
    private void updateCompressImage(String path, int position, int total) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load(path)
                    .placeholder(R.drawable.aadb_iacjf)
                    .into(mContentImage);
        }
        mCompressSizeView.setText(getResources().getString(R.string.cp_compress_size, String.valueOf(position), String.valueOf(total)));
    }

    /**
     * The fragment is reused across runs but gets a new argument bundle each time, carrying the
     * presenter's compressed list and the size saved.
     */
    private void showResultView() {
        mResultLayout.setVisibility(View.VISIBLE);
        if (mResultFragment == null) {
            mResultFragment = new CompressResultFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppCipher.decrypt(""), (Serializable) mPresenter.getCompressBeanList());
        bundle.putLong(AppCipher.decrypt(""), mPresenter.getReducingSize());
        mResultFragment.setArguments(bundle);
        addFragment(R.id.fl_compress_result, null, mResultFragment, TAG);
        isCompressSuccess = true;
    }


    /**
     * Adds the fragment the first time and only shows it afterwards; each call pushes a back-stack
     * entry, and commitAllowingStateLoss lets the commit go through even after state has been
     * saved, at the risk of that state being lost.
     */
    public void addFragment(int containerId, Fragment hideFragment, Fragment showFragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (hideFragment != null) {
            transaction.hide(hideFragment);
        }
        if (!showFragment.isAdded()) {
            transaction.add(containerId, showFragment, tag);
        } else {
            transaction.show(showFragment);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        AppManager.getInstance().destroy(12);
    }

    /**
     * During compression a back press asks whether to stop it; after a successful run it asks
     * about saving; otherwise it returns RESULT_OK and closes.
     */
    @Override
    public void onBackPressed() {
        if (isCompressLoading) {
            dialogHelper.getCompressLoadingExitHintDialog(ActivityAgreeListener.INSTANCE, new ConfirmCancelListener(this)).show();
        } else if (isCompressSuccess) {
            dialogHelper.getCompressSaveHintDialog(AgreeDialogListener.INSTANCE, new HostCancelListener(this)).show();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Whatever resultCode the file manager returns, coming back from it restarts the batch
     * compression of the current selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_MANAGEMENT_REQUEST_CODE) {
            Log.e(AppCipher.decrypt(""), AppCipher.decrypt(""));
            mPresenter.bitmapListCompress(selectPicturesBeans, this, this);
        }
    }

    /**
     * Pairs each compressed file with its source by comparing base names: the part of the path
     * after the last match of one delimiter, cut at the first split match of another (split takes
     * a regular expression). Each match marks the name as compressed and adds the size difference,
     * so a 3 MB source with a 1 MB result adds 2 MB. The inner break stops at the first match, so
     * only one source counts per compressed file.
     */
    public void updateMainUI(List<FileInfo3> originDatas) {

        mResultLayout.setVisibility(View.GONE);

        if (mResultFragment != null) {
            mResultFragment = null;
        }

        long reductionSize = 0;
        for (FileInfo3 imageData : originDatas) {
            String compressedName = imageData.mPath.substring(imageData.mPath.lastIndexOf(AppCipher.decrypt("")) + 1)
                    .split(AppCipher.decrypt(""))[0];
            for (FileInfo3 data : mSimilarPictureBeans) {
                String dataName = data.mPath.substring(data.mPath.lastIndexOf(AppCipher.decrypt("")) + 1)
                        .split(AppCipher.decrypt(""))[0];
                if (dataName.equals(compressedName)) {
                    StorageUtils.saveCompressedPictureTag(this, compressedName);
                    reductionSize += data.getFileSize() - imageData.getFileSize();
                    break;
                }
            }
        }

        ((CompressPresenter) mPresenter).showSaveResultCompressData(mSimilarPictureBeans);
        //当压缩后反而膨胀的时候，把这效果去掉。
        reductionSize = reductionSize < 0 ? 0 : reductionSize;
        mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc,
                String.valueOf(originDatas.size()), FileSizeUtils.formatFileSize(reductionSize).toFullString()));

        // Clears the selection and unchecks select-all so the refreshed list starts with nothing
        // selected.
        selectPicturesBeans.clear();
        isCompressSuccess = false;
        mSelectImageCb.setChecked(false);
    }

    /**
     * isEndCompress overwrites isCompressSuccess, so the presenter decides whether the back button
     * offers the save dialog.
     */
    @Override
    public void refreshImageData(long size, List<FileInfo3> data, boolean isEndCompress) {
        isCompressSuccess = isEndCompress;
        // Only the first refresh ends the scan animation. If the scan returned within 2 seconds,
        // the animation is stopped by a runnable posted 1 second later rather than at once.
        if (isFrist) {//loading延时加入，且肯定是isFrist为true加载
            if (System.currentTimeMillis() - startTime < 2 * 1000) {
                new Handler().postDelayed(new CompressFinishRunnable(this), 1000);
            } else {
                stopLoadingAnim();
            }
            isFrist = false;
        }
        mCompressDescView.setVisibility(View.VISIBLE);
        // A null or empty result and a result whose pictures are all already compressed both end
        // in the same empty view with a zero size and count.
        if (data != null && data.size() != 0) {
            mSimilarPictureBeans.clear();
            long selectSize = 0;
            for (FileInfo3 imageData : data) {
                if (!StorageUtils.isCompressed(this, imageData.mPath)) {
                    selectSize += imageData.getFileSize();
                    mSimilarPictureBeans.add(imageData);
                }
            }

            if (mSimilarPictureBeans.size() == 0) {
                mStickyHeaderLayout.setVisibility(View.GONE);
                mNoDataView.setVisibility(View.VISIBLE);
                mButtonBottom.setVisibility(View.GONE);
                mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, FileSizeUtils.formatFileSize(0L).toFullString()));
                mBigPicturesView.setText(String.valueOf(0));
            } else {
                // For candidates of 5 MB and 15 MB, selectSize is 20 MB, so 8 MB of free space is
                // required and 16 MB is shown as the estimate.
                mNeedStorageSize = (long) (0.4 * selectSize);
                mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, FileSizeUtils.formatFileSize(((long) (selectSize * COMPRESSION_RATIO))).toFullString()));
                int pictureCount = mSimilarPictureBeans.size();
                mPicturesView.setText(getResources().getString(R.string.cp_pictures_size, String.valueOf(pictureCount)));
                mCompressBtn.setText(getResources().getString(R.string.cp_to_compress));
                mBigPicturesView.setText(String.valueOf(pictureCount));
                //刷新页面
                new Handler().postDelayed(new CompressStartRunnable(this), 500);
            }

        } else {
            mStickyHeaderLayout.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
            mButtonBottom.setVisibility(View.GONE);
            mCompressDescView.setText(getResources().getString(R.string.cp_compress_desc_before, FileSizeUtils.formatFileSize(0L).toFullString()));
            mBigPicturesView.setText(String.valueOf(0));
        }
    }

    /**
     * These static forwarders take the activity as an argument so helper listener and runnable
     * classes can call the activity's private methods.
     */
    public static void handleSelectAllChanged(CompressActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onSelectAllChanged(buttonView, isChecked);
    }

    public static void handleStorageLackings(CompressActivity activity) {
        activity.onStorageLackingsConfirm();
    }

    public static void handleStorageLackingsNav(CompressActivity activity, View v) {
        activity.openFileManagement(v);
    }

    public static void handleStorageDialogCancel(CancelDialogHelper.CancleCallBBack callback, View v) {
        onStorageDialogCancel(callback, v);
    }

    public static void handleCompressEmit(CompressActivity activity, ObservableEmitter<FileInfo3> emitter) throws Throwable {
        activity.handleCompressEmit(emitter);
    }

    public static void handleShowCompareDialog(CompressActivity activity) {
        activity.onShowCompareDialog();
    }

    public static void handleBackPressedNoop(View view) {
    }

    public static void handleBackPressedIgnoredAgain(View view) {
    }

    public static void handleExitHintConfirm(CompressActivity activity, View view) {
        activity.onExitHintConfirm(view);
    }

    public static void handleSaveHintConfirm(CompressActivity activity, View view) {
        activity.onSaveHintConfirm(view);
    }

    /**
     * Ends the first scan's loading animation once its posted delay has passed.
     */
    public static void handleCompressFinished(CompressActivity activity) {
        activity.stopLoadingAnim();
    }

    /**
     * Binds the filtered candidates to the grid; refreshImageData posts this half a second after
     * updating the counts.
     */
    public static void handleRefreshImage(CompressActivity activity) {
        activity.bindImageData();
    }

    public void emptyLoop13() {
        for (int i = 0; i < 13; i++) {}
    }

    public void emptyLoop49() {
        for (int i = 0; i < 49; i++) {}
    }

    public void emptyLoop54() {
        for (int i = 0; i < 54; i++) {}
    }

    public void emptyLoop57() {
        for (int i = 0; i < 57; i++) {}
    }
}
