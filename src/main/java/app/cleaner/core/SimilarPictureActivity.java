/*
 * Shows similar-picture scan results once two runtime permissions are held. initView requests them
 * with code 1001 when missing and otherwise calls init at once. onRequestPermissionsResult starts
 * the scan only when no result is denied, and closes the screen otherwise. The presenter delivers
 * results through refreshListInEnd, which builds a vertical list with SimilarPictureAdapter and
 * routes picture taps to onPictureClick. The header, back and refused-permission paths all close
 * through finish, which posts an ActivityCloseEvent.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;

import java.util.List;


public class SimilarPictureActivity extends BaseActivity<RepeatPicturePresenter, RepeatPictureView> implements RepeatPictureView, View.OnClickListener, PictureClickListener {


    @BindView(R.id.recycler)
    public RecyclerView mRecycleView;
    @BindView(R.id.similar_picture_header)
    public HeaderView headerView;
    private boolean isNoData = false;
    /**
     * Used as the tag of the close event posted in finish.
     */
    public static final String TAG = SimilarPictureActivity.class.getSimpleName();
    private boolean mIsDestroy = false;
    @Override
    public int initLayoutId() {
        return R.layout.aal_taddi;
    }


    @Override
    public RepeatPicturePresenter initPresenter(){
        return new RepeatPicturePresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        headerView.showHeader(getResources().getString(R.string.similarpicture), this);
        if (!PermissionUtils.checkPermissions(this, new String[]{AppCipher.decrypt(""), AppCipher.decrypt("")})) {
            ActivityCompat.requestPermissions(this, new String[]{AppCipher.decrypt(""), AppCipher.decrypt("")}, 1001);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // A single denied result is enough to close. An empty results array leaves the flag
            // true, so the scan starts.
            boolean isPermissionAllAllow = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isPermissionAllAllow = false;
                    break;
                }
            }
            if (isPermissionAllAllow) {
                init();
            } else {
                finish();
            }
        }
    }


    /** Starts the scan the screen starts at its creation; at initView the presenter, which does it then, is not made yet. */
    private void init(){
        if (mPresenter != null) {
            mPresenter.initData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    public void finish() {
        {
            // Posted with code 1 and this class's TAG before the activity finishes, so listeners
            // learn which screen closed.
            AppEventBus.getDefault().post(new ActivityCloseEvent(1, TAG));
        }
        super.finish();
    }

    @Override
    public void refreshListOnProgress(PictureGroupBean pictureGroupBean, List<FileInfo3> list) {

    }

    @Override
    public void refreshListInEnd(List<FileInfo3> list) {

        setListDataRecycleView(list);

    }

    private void setListDataRecycleView(List<FileInfo3> list) {
        // Each call builds a new layout manager and adapter, so any earlier list is replaced
        // rather than updated.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        SimilarPictureAdapter applicationAdapter = new SimilarPictureAdapter(this,list);
        mRecycleView.setAdapter(applicationAdapter);
        // Set after the adapter is attached; taps reach onPictureClick with the item's group tag
        // and its positions.
        applicationAdapter.setOnPictureClickListener(this);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPictureClick(FileInfo3 item, String groupTag, int childPostion, int groupPosition) {
        if (groupTag.equals(AppCipher.decrypt(""))) {
        } else if (groupTag.equals(AppCipher.decrypt(""))) {
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.header_left || viewId == R.id.header_title) {
            finish();
        }

    }

    public void runDummyLoop19() {
        for (int dummyLimit = 0; dummyLimit < 19; dummyLimit++) {
        }
    }

    public void runDummyLoop19b() {
        for (int dummyLimit = 0; dummyLimit < 19; dummyLimit++) {
        }
    }
}
