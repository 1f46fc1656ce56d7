/*
 * Screen that lists short-video files to clean in a three-column grid, with a type filter, a
 * select-all box and a clean button that shows the selected size. initData builds the grid from
 * the presenter's selected CleanStats and wires the header, checkbox, button and type picker.
 * Every change to selection or data (filter choice, delete, select all, item check changes)
 * re-reads getSelectCleanListData and passes it to setBottomView. setBottomView shows the bottom
 * bar only when something is selected and swaps to the empty view when there are no items. The
 * presenter holds the lists and the filter, and this class reflects them.
 */
package app.cleaner.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.abhandroiding.acctsz.R;
import com.blankj.utilcode.util.ConvertUtils;

public class ShortVideoCleanActivity extends BaseActivity<ShortVideoCleanPresenter, ShortVideoCleanView> implements ShortVideoCleanView, CompoundButton.OnCheckedChangeListener, View.OnClickListener, CleanGridTitleAdapter.ITitleBack {

    private CleanGridTitleAdapter mCleanGridTitleAdapter;
    private Context mContext;

    @BindView(R.id.short_video_detail_header)
    public HeaderView shortVideoDetailHeader;

    @BindView(R.id.short_video_all_checkBox)
    public CheckBox allCheckBox;

    @BindView(R.id.short_video_clean_button)
    public TextView cleanButton;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.short_video_bottom)
    public RelativeLayout bottomLayout;

    @BindView(R.id.type)
    public TextView typeTextView;

    @BindView(R.id.recycle_bottom)
    public View recycleBottom;

    @BindView(R.id.no_clean_data_view)
    public LinearLayout noDataView;

    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;


    /**
     * Popup position last picked: 0 is the "all" entry and k > 0 is the k-th type entry; getView
     * uses it to highlight the current row.
     */
    private int chooseType = 0;
    /**
     * Created lazily on the first tap of the type label and reused afterwards.
     */
    private ListPopupWindow popupWindow = null;

    @Override
    public int initLayoutId() {
        return R.layout.aal_tadha;
    }

    @Override
    public void initData() {

        // Must be set before initRecyclerView and initTypeView, which pass it to the adapter, the
        // inflater and the popup.
        mContext = this;

        shortVideoDetailHeader.showHeader(getResources().getString(R.string.shortvideo), this);
        // Uses a click listener, not a check listener, so the setChecked call in onCheckedChanged
        // does not trigger onAllSelect.
        allCheckBox.setOnClickListener(this);
        // Checked at start without looking at the data; onCheckedChanged later sets it from
        // whether the current size equals the total size.
        allCheckBox.setChecked(true);
        cleanButton.setOnClickListener(this);

        initRecyclerView();

        initTypeView();
    }


    @Override
    public ShortVideoCleanPresenter initPresenter() { // 初始化presenter
        return new ShortVideoCleanPresenter(this);
    }

    @Override
    public void initView() {

    }


    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        mCleanGridTitleAdapter = new CleanGridTitleAdapter(mContext, R.string.clean_qq_details_head_sub_title, 1, this, this);
        CleanStats mCleanList = mPresenter.getSelectCleanListData();
        mCleanGridTitleAdapter.setCleanList(mCleanList);

        setBottomView(mCleanList);

        // Three columns; MarginDecoration adds 4dp on every side of each cell, so neighbouring
        // cells sit 8dp apart.
        GridLayoutManager windowManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(windowManager);
        recyclerView.addItemDecoration(new MarginDecoration(mContext, 4));
        recyclerView.setAdapter(mCleanGridTitleAdapter);
    }


    private void initTypeView() {
        typeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                typeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.aadb_iacbw, 0);
                showPopupWindow(mContext, typeTextView, new BaseAdapter() {
                            @Override
                            public int getCount() {
                                // One row more than the number of types, for the leading "all"
                                // entry at position 0; for example, 3 types give 4 rows. The
                                // presenter is read on each call, so a changed type count still
                                // shows in the reused popup.
                                return mPresenter.getAllCleanListData().getCleanItemSparseArray().size() + 1;
                            }

                            @Override
                            public Object getItem(int position) {
                                return null;
                            }

                            @Override
                            public long getItemId(int position) {
                                return position;
                            }

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {

                                View popView = LayoutInflater.from(mContext).inflate(R.layout.aal_tadbq, parent, false);
                                TextView textView = popView.findViewById(R.id.clean_type_text);
                                View vLine = popView.findViewById(R.id.clean_type_line);

                                // Rows are inflated fresh on each call and convertView is ignored,
                                // so the colour is set from scratch in both branches.
                                if (chooseType == position) {
                                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.common_highlight_text_color));
                                } else {
                                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                                }
                                if (position == 0) {
                                    textView.setText(R.string.clean_all_title);
                                } else {
                                    textView.setText(mPresenter.getTypeTitle(position));
                                }
                                // Hides the divider under the last row only.
                                if (position == getCount() - 1) {
                                    vLine.setVisibility(View.GONE);
                                } else {
                                    vLine.setVisibility(View.VISIBLE);
                                }

                                return popView;
                            }

                        }, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Remembered so that getView highlights this row the next time the
                                // popup opens.
                                chooseType = position;
                                if (position == 0) {
                                    typeTextView.setText(R.string.clean_all_title);
                                } else {
                                    typeTextView.setText(mPresenter.getTypeTitle(position));
                                }

                                if (position == 0) {
                                    mPresenter.setFilter(0);
                                } else {
                                    // Positions map to filters in reverse: with
                                    // getAllList().size() of 3, position 1 gives filter 3,
                                    // position 2 gives 2 and position 3 gives 1. Position 0 gives
                                    // filter 0, which delete treats as the unfiltered state.
                                    mPresenter.setFilter(mPresenter.getAllList().size() - position + 1);
                                }
                                // filtData recomputes the selection for the new filter, so
                                // getSelectCleanListData must be read after it, and the adapter
                                // and bottom bar are refreshed from that result.
                                mPresenter.filtData();
                                CleanStats mCleanList = mPresenter.getSelectCleanListData();
                                mCleanGridTitleAdapter.setCleanList(mCleanList);
                                setBottomView(mCleanList);
                                mCleanGridTitleAdapter.notifyDataSetChanged();
                                // Dismissing fires the dismiss listener, which restores the
                                // aadb_iacke arrow that was swapped for aadb_iacbw when the popup
                                // opened.
                                popupWindow.dismiss();
                            }
                        },
                        new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                typeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.aadb_iacke, 0);
                            }
                        }
                );
            }

        });
    }


    private void delete() {
        mPresenter.delete();
        CleanStats mCleanList = mPresenter.getSelectCleanListData();

        // If the active type filter has no items left after the delete, the filter resets to 0 and
        // the label to "all" so the user is not left on an empty type. With filter 0 an empty
        // result is simply shown as the no-data view by setBottomView.
        if (mCleanList.getCleanItemSparseArray().size() == 0 && mPresenter.getFilter() != 0) {
            mPresenter.setFilter(0);
            mPresenter.filtData();
            mCleanList = mPresenter.getSelectCleanListData();
            typeTextView.setText(R.string.clean_all_title);
        }
        mCleanGridTitleAdapter.setCleanList(mCleanList);
        setBottomView(mCleanList);

        mCleanGridTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the select-all box at every level: the stats' current size becomes its total (or 0),
     * each item's current size becomes its total (or 0), and each file's select flag follows the
     * box. A later size == total check in onCheckedChanged then sees everything as selected.
     */
    private void onAllSelect() {
        CleanStats mCleanList = mPresenter.getSelectCleanListData();
        long size = 0;
        if (allCheckBox.isChecked()) {
            size = mCleanList.getTotalSize();

            mCleanList.setCurSize(size);
        } else {
            mCleanList.setCurSize(size);
        }

        for (int i = 0; i < mCleanList.getCleanItemSparseArray().size(); i++) {
            CleanItem cleanItem = mCleanList.getCleanItemSparseArray().valueAt(i);
            if (allCheckBox.isChecked()) {
                size = cleanItem.getTotalSize();
                cleanItem.setCurSize(size);
            } else {
                cleanItem.setCurSize(0);
            }

            for (CleanFileData cleanFileData : cleanItem.getCleanDataList()) {
                cleanFileData.setSelect(allCheckBox.isChecked());
            }
        }

        mCleanGridTitleAdapter.notifyDataSetChanged();

        setBottomView(mCleanList);


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores the button and flag it is given and derives the box from the totals: checked
        // only when the current size equals the total size, so 120 of 120 bytes selected checks it
        // and 80 of 120 clears it.
        CleanStats mCleanList = mPresenter.getSelectCleanListData();
        boolean isSelectAll;
        isSelectAll = mCleanList.getCurSize() == mCleanList.getTotalSize();
        allCheckBox.setChecked(isSelectAll);

        setBottomView(mCleanList);
    }

    /**
     * isShow is true when any bytes are selected; it drives the bottom bar, the recycle_bottom
     * view and the adapter's bottom flag, which is written only when it differs.
     */
    private void setBottomView(CleanStats mCleanList) {
        boolean isShow = mCleanList.getCurSize() != 0;
        recycleBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The button text is the fast_clean_size string filled with the selected size as formatted
        // by FileSizeUtils, and it is updated even while the bar is hidden.
        cleanButton.setText(getString(R.string.fast_clean_size, FileSizeUtils.formatFileSize(mCleanList.getCurSize()).toString()));
        if (mCleanGridTitleAdapter != null && isShow != mCleanGridTitleAdapter.isHaveBottom()) {
            mCleanGridTitleAdapter.setHaveBottom(isShow);
        }
        // Empty means the filtered list has no items at all, whatever is selected; in that case
        // the no-data view replaces the whole content layout.
        boolean isEmpty = mCleanList.getCleanItemSparseArray().size() == 0;
        noDataView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Shared click handler for the header (registered through showHeader), the select-all box
        // and the clean button.
        int id = v.getId();
        if (id == R.id.header_left || id == R.id.header_title) {
            finish();
        } else if (id == R.id.short_video_clean_button) {
            delete();
        } else if (id == R.id.short_video_all_checkBox) {
            onAllSelect();
        }
    }

    public void pauseCycleOne() {
        for (int i = 0; i < 59; i++) ;
    }

    public void pauseCycleTwo() {
        for (int i = 0; i < 6; i++) ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void pauseCycleThree() {
        for (int i = 0; i < 68; i++) ;
    }

    public void pauseCycleFour() {
        for (int i = 0; i < 47; i++) ;
    }

    public void pauseCycleFive() {
        for (int i = 0; i < 46; i++) ;
    }

    /**
     * Answers the adapter's ITitleBack callback by resolving the title id through the presenter.
     */
    @Override
    public String getTitle(int titleId) {
        return mPresenter.getTitle(titleId);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Gives every grid cell the same margin on all four sides, converted from dp to pixels once in
     * the constructor.
     */
    public class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context, int p) {
            margin = DensityUtils.dip2px(context, p);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin, margin, margin, margin);
        }
    }

    /**
     * Only the first call configures the popup. Later calls ignore the adapter, listeners and
     * anchor passed in and just show the existing popup again, so the adapter and listeners from
     * the first tap stay in use.
     */
    private void showPopupWindow(Context context, @NonNull final View view,
                                 final BaseAdapter adapter, final AdapterView.OnItemClickListener listener, final PopupWindow.OnDismissListener dismissListener) {

        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setAdapter(adapter);
            popupWindow.setWidth(ConvertUtils.dp2px(100f));
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnchorView(view);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.white));
            popupWindow.setOnItemClickListener(listener);
            popupWindow.setOnDismissListener(dismissListener);
        }
        popupWindow.show();
    }
}
