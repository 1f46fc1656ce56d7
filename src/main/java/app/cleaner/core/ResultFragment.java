/*
 * Shows the screen after a clean. Title and icon come from the arguments bundle built by
 * newInstance; the result text, two random figures and the activity type code come through
 * setters. The boolean flags show or hide four recommendation cards, and a card click here only
 * reports an analytics event tagged with the type code. showActionLayout shows the leave prompt
 * and flips isCanBack. Both prompt buttons hide the prompt again, and "leave" then also calls the
 * activity's back.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.abhandroiding.acctsz.R;

import java.util.HashMap;

/**
 * The cleaner's result page after each clean: header with title, icon, result text, the recommended
 * functions (deep clean, scan, list, memory boost) and the leave prompt (action layout) shown once on back.
 */
public class ResultFragment extends Fragment {

    public static final String TAG = ResultFragment.class.getSimpleName();

    /**
     * Values stored under these keys live in the Bundle and survive recreation of the fragment;
     * fields set by the setters below do not.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_ICON = "icon";
    private static final String ARG_SHOW_CLEAN = "show_clean";
    private static final String ARG_SHOW_SCAN = "show_scan";
    private static final String ARG_SHOW_LIST = "show_list";
    private static final String ARG_SHOW_BOOST = "show_boost";

    /** Event ids of the clicks on the recommended functions (their screens are joined from here once in the app). */
    private static final int EVENT_CLEAN = 106001;
    private static final int EVENT_SCAN = 106002;
    private static final int EVENT_LIST = 106003;
    private static final int EVENT_BOOST = 106004;

    /**
     * The two random figures are read only in onViewCreated, so they must be set before the view
     * is created to appear in the card texts.
     */
    private int mActivityTypeCode;
    private int mRAMRandomNum;
    private float mRubbishRandomNum;
    private String mResultText = "";
    private boolean mCanBack;

    private TextView mResultTextView;
    private View mActionLayout;

    public static ResultFragment newInstance(@StringRes int titleRes, @DrawableRes int iconRes, boolean showClean,
                                             boolean showScan, boolean showList, boolean showBoost) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_ICON, iconRes);
        args.putBoolean(ARG_SHOW_CLEAN, showClean);
        args.putBoolean(ARG_SHOW_SCAN, showScan);
        args.putBoolean(ARG_SHOW_LIST, showList);
        args.putBoolean(ARG_SHOW_BOOST, showBoost);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_result_title)).setText(args.getInt(ARG_TITLE));
        ((ImageView) view.findViewById(R.id.iv_result_icon)).setImageResource(args.getInt(ARG_ICON));
        mResultTextView = view.findViewById(R.id.tv_result_text);
        // Text given to setResultText before the view existed is kept in mResultText and applied
        // here; later calls update the view directly.
        mResultTextView.setText(mResultText);
        mActionLayout = view.findViewById(R.id.layout_result_action);
        ((TextView) view.findViewById(R.id.tv_result_clean_desc))
                .setText(getString(R.string.result_card_clean_desc, mRubbishRandomNum));
        ((TextView) view.findViewById(R.id.tv_result_boost_desc))
                .setText(getString(R.string.result_card_boost_desc, mRAMRandomNum));

        ClickHelper.with(view.findViewById(R.id.iv_result_back)).click(new HeaderClickHandler(this));
        card(view, R.id.card_result_clean, args.getBoolean(ARG_SHOW_CLEAN), new CleanClickHandler(this));
        card(view, R.id.card_result_scan, args.getBoolean(ARG_SHOW_SCAN), new ScanClickHandler(this));
        card(view, R.id.card_result_list, args.getBoolean(ARG_SHOW_LIST), new ListClickHandler(this));
        card(view, R.id.card_result_boost, args.getBoolean(ARG_SHOW_BOOST), new ResultClickHandler(this));
        ClickHelper.with(view.findViewById(R.id.tv_result_action_leave)).click(new ActionClickHandler(this));
        ClickHelper.with(view.findViewById(R.id.tv_result_action_stay)).click(new ResultActionClickHandler(this));
    }

    private static void card(View root, int id, boolean shown, ClickHelper.OneClickRequest.ClickEvent event) {
        View card = root.findViewById(id);
        // Cards get their click handler even when hidden; a GONE view takes no taps.
        card.setVisibility(shown ? View.VISIBLE : View.GONE);
        ClickHelper.with(card).click(event);
    }

    public void setActivityTypeCode(int activityTypeCode) {
        mActivityTypeCode = activityTypeCode;
    }

    public void setRAMRandomNum(int ramRandomNum) {
        mRAMRandomNum = ramRandomNum;
    }

    public void setmRubbishRandomNum(float rubbishRandomNum) {
        mRubbishRandomNum = rubbishRandomNum;
    }

    public void setResultText(String resultText) {
        mResultText = resultText;
        // Null until onViewCreated, which then applies the stored text.
        if (mResultTextView != null) {
            mResultTextView.setText(resultText);
        }
    }

    /** False until the leave prompt has been shown once: the host shows it on the first back. */
    public boolean isCanBack() {
        return mCanBack;
    }

    public void showActionLayout() {
        // The flag flips even before the view exists; only the visibility change is skipped then.
        mCanBack = true;
        if (mActionLayout != null) {
            mActionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideActionLayout() {
        if (mActionLayout != null) {
            mActionLayout.setVisibility(View.GONE);
        }
    }

    private void back() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so back does nothing then.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void report(int eventId) {
        // Skipped when detached, because Analytics is handed the activity.
        if (getActivity() == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(1);
        // Example: type code 3 and a clean-card click send event 106001 with the map {"type":
        // "3"}.
        params.put("type", String.valueOf(mActivityTypeCode));
        Analytics.onTag(getActivity(), eventId, params);
    }

    /** Leave prompt, "leave": the host's back, which now may leave. */
    public static void onActionClick(ResultFragment fragment, View v) {
        // The prompt is hidden first, so it stays closed if the activity's back does not finish
        // it.
        fragment.hideActionLayout();
        fragment.back();
    }

    /** Leave prompt, "stay": back to the result. */
    public static void onResultActionClick(ResultFragment fragment, View v) {
        fragment.hideActionLayout();
    }

    /** Header back. */
    public static void onHeaderClick(ResultFragment fragment, View v) {
        fragment.back();
    }

    public static void onCleanClick(ResultFragment fragment, View v) {
        fragment.report(EVENT_CLEAN);
    }

    public static void onScanClick(ResultFragment fragment, View v) {
        fragment.report(EVENT_SCAN);
    }

    public static void onListClick(ResultFragment fragment, View v) {
        fragment.report(EVENT_LIST);
    }

    public static void onResultClick(ResultFragment fragment, View v) {
        fragment.report(EVENT_BOOST);
    }
}
