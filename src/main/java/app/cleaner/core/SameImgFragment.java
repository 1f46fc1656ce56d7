/*
 * Lists the duplicate pictures found by the last similar-picture scan and deletes the selected
 * ones. initData shows the loading layout and posts a SameImgRunnable; runSameImgTask gathers the
 * copies from RepeatFileManager and passes them to refreshSameImg with a size of 0. The clean
 * button hands off to SameImgCleaner, which deletes the selected files on the io thread and then
 * calls refreshSameImg again with the freed size and the files that still exist. mPictureList is
 * shared state: the adapter draws it, the check boxes write its selected flags, and the presenter
 * reads it through getSimilarList.
 */
package app.cleaner.core;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The same-image screen (an activity, as its binding's getWindow() says): lists the copies in the
 * similar-picture groups of the last scan (each group's first picture is kept), and deletes the selected ones.
 */
public class SameImgFragment extends BaseActivity<SameImgCleaner, SameImgView> implements SameImgView {
    /**
     * These public view fields are never assigned in this class, yet every method below reads
     * them.
     */
    public HeaderView headerView;
    public SameImgSwipeLayout shlSameImg;
    public RecyclerView rvSameImg;
    public CheckBox mAutoSelect;
    public Button mCleanButton;
    public View mNoDataView;
    public View mButtonBottom;
    public LinearLayout mLoadingLayout;
    public TextView mLoadingDescView;
    public LottieAnimationView mLoadingAnimView;

    /**
     * The same instance that getSimilarList returns, so the rows and the presenter see the same
     * flags.
     */
    private final List<PictureData> mPictureList = new ArrayList<>();
    private final PictureAdapter mAdapter = new PictureAdapter();

    @Override
    public int initLayoutId() {
        return R.layout.activity_same_img;
    }

    @Override
    public void initView() {
        headerView.showHeader(R.string.same_img_title, v -> finish());
        rvSameImg.setLayoutManager(new LinearLayoutManager(this));
        rvSameImg.setAdapter(mAdapter);
        // Copies the check box's state onto every picture and redraws. Ticking single rows does
        // not update this box.
        mAutoSelect.setOnClickListener(v -> {
            for (PictureData data : mPictureList) {
                data.selected = mAutoSelect.isChecked();
            }
            mAdapter.notifyDataSetChanged();
        });
        mCleanButton.setOnClickListener(v -> mPresenter.clean());
    }

    @Override
    public SameImgCleaner initPresenter() {
        return new SameImgCleaner(this);
    }

    @Override
    public void initData() {
        // The list stays hidden until runSameImgTask has collected the copies.
        mLoadingLayout.setVisibility(View.VISIBLE);
        shlSameImg.setVisibility(View.GONE);
        mLoadingDescView.setText(R.string.same_img_loading);
        // Posting moves the collection out of initData into a later main-thread message.
        mLoadingLayout.post(new SameImgRunnable(this));
    }

    /** Collects the copies from the last similar-picture scan and shows them. */
    public static void runSameImgTask(SameImgFragment activity) {
        List<PictureData> copies = new ArrayList<>();
        // Iterates over a copy of the manager's list, so later changes to that list do not affect
        // this loop.
        for (FileInfo3 group : new ArrayList<>(RepeatFileManager.getInstance().getListData())) {
            if (group.childData == null) {
                continue;
            }
            // Starting at 1 keeps each group's first picture. A group of 3 offers its items 1 and
            // 2; a group of 1 offers nothing.
            for (int i = 1; i < group.childData.size(); i++) {
                FileInfo3 child = group.childData.get(i);
                // Paths that are null, or whose files were removed after the scan, are skipped.
                if (child.mPath != null && new File(child.mPath).exists()) {
                    copies.add(new PictureData(child.mPath, child.fileSize));
                }
            }
        }
        activity.mLoadingLayout.setVisibility(View.GONE);
        activity.refreshSameImg(0, copies);
    }

    @Override
    public void refreshSameImg(long cleanSize, List<PictureData> pictureData) {
        // A size of 0, as passed after loading, shows no toast.
        if (cleanSize > 0) {
            ToastUtils.showLongToastSafe(getString(R.string.same_img_cleaned, Formatter.formatFileSize(this, cleanSize)));
        }
        // The list is refilled in place, so the adapter and getSimilarList keep the same
        // reference.
        mPictureList.clear();
        mPictureList.addAll(pictureData);
        mAdapter.notifyDataSetChanged();
        // An empty list hides the list and the bottom bar and shows the no-data view.
        boolean empty = mPictureList.isEmpty();
        shlSameImg.setVisibility(empty ? View.GONE : View.VISIBLE);
        mButtonBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        mNoDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<PictureData> getSimilarList() {
        return mPictureList;
    }

    @Override
    public android.app.Activity getActivity() {
        // Returns this, because this class is itself the activity.
        return this;
    }

    /** Rows of the copies: a check box with the file's name and size. */
    private class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_same_img, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PictureData data = mPictureList.get(position);
            // The root view of item_same_img is cast to a CheckBox; any other root type throws
            // ClassCastException.
            CheckBox box = (CheckBox) holder.itemView;
            box.setText(getString(R.string.same_img_item, new File(data.path).getName(),
                    Formatter.formatFileSize(SameImgFragment.this, data.size)));
            box.setChecked(data.selected);
            // Each bind replaces the listener and captures this row's data. A click only writes
            // the flag and does not notify the adapter.
            box.setOnClickListener(v -> data.selected = box.isChecked());
        }

        @Override
        public int getItemCount() {
            return mPictureList.size();
        }
    }
}
