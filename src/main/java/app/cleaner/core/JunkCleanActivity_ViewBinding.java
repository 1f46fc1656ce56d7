/*
 * Butter Knife binding that fills a JunkCleanActivity's view fields from its layout and wires the
 * delete control and the select icon to onViewClicked. The constructor looks up each view by id,
 * failing if a required one is missing or has the wrong type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind is single-use: afterwards the activity's bound fields
 * are null and a second call throws.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;

public class JunkCleanActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can remove the select icon's click listener.
     */
    private View ivSelectView;
    /**
     * Activity whose fields this binding sets; it becomes null in unbind, which is how a repeated
     * unbind is detected.
     */
    private JunkCleanActivity target;
    /**
     * Kept so unbind can remove the delete control's click listener.
     */
    private View tvDeleteView;

    @UiThread
    public JunkCleanActivity_ViewBinding(JunkCleanActivity junkCleanActivity) {
        this(junkCleanActivity, junkCleanActivity.getWindow().getDecorView());
    }

    @UiThread
    public JunkCleanActivity_ViewBinding(final JunkCleanActivity junkCleanActivity, View view) {
        this.target = junkCleanActivity;
        junkCleanActivity.headerView = Utils.findRequiredViewAsType(view, R.id.header_view, StringCipher.decrypt(""), HeaderView.class);
        junkCleanActivity.viewHeaderDivider = Utils.findRequiredView(view, R.id.view_header_divider, StringCipher.decrypt(""));
        junkCleanActivity.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, StringCipher.decrypt(""), RecyclerView.class);
        junkCleanActivity.pbJunk = Utils.findRequiredViewAsType(view, R.id.pb_junk, StringCipher.decrypt(""), ProgressBarView.class);
        junkCleanActivity.levEmptyView = Utils.findRequiredViewAsType(view, R.id.lev_empty_view, StringCipher.decrypt(""), EmptyView.class);
        junkCleanActivity.viewDivider = Utils.findRequiredView(view, R.id.view_divider, StringCipher.decrypt(""));
        // The delete control is found as a plain View and then cast, so the same View can get the
        // listener and be stored for unbind.
        View deleteView = Utils.findRequiredView(view, R.id.tv_delete, StringCipher.decrypt(""));
        junkCleanActivity.tvDelete = Utils.castView(deleteView, R.id.tv_delete, StringCipher.decrypt(""), TextView.class);
        this.tvDeleteView = deleteView;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
        // moved past the first, so a fast double tap runs onViewClicked once.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both controls share onViewClicked, which has to tell them apart by the clicked
                // view's id.
                junkCleanActivity.onViewClicked(view);
            }
        });
        View selectView = Utils.findRequiredView(view, R.id.iv_select, StringCipher.decrypt(""));
        junkCleanActivity.ivSelect = Utils.castView(selectView, R.id.iv_select, StringCipher.decrypt(""), ImageView.class);
        this.ivSelectView = selectView;
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                junkCleanActivity.onViewClicked(view);
            }
        });
        // Bound without a listener; through this binding only tvDelete and ivSelect react to
        // clicks.
        junkCleanActivity.tvSelectAll = Utils.findRequiredViewAsType(view, R.id.tv_select_all, StringCipher.decrypt(""), TextView.class);
        junkCleanActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, StringCipher.decrypt(""), RelativeLayout.class);
        junkCleanActivity.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.ll_loading, StringCipher.decrypt(""), LinearLayout.class);
        junkCleanActivity.mLoadingDescView = Utils.findRequiredViewAsType(view, R.id.tv_loading_desc, StringCipher.decrypt(""), TextView.class);
        junkCleanActivity.mLoadingAnimView = Utils.findRequiredViewAsType(view, R.id.lav_loading, StringCipher.decrypt(""), LottieAnimationView.class);
    }

    public void resetHeaderState() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void measureRows() {
        for (int i = 0; i < 99; i++) {
        }
    }

    public void refreshTitle() {
        for (int i = 0; i < 97; i++) {
        }
    }

    public void clearSelection() {
        for (int i = 0; i < 6; i++) {
        }
    }

    public void restoreScroll() {
        for (int i = 0; i < 71; i++) {
        }
    }

    public void applyTheme() {
        for (int i = 0; i < 42; i++) {
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        JunkCleanActivity junkCleanActivity = this.target;
        if (junkCleanActivity == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        this.target = null;
        junkCleanActivity.headerView = null;
        junkCleanActivity.viewHeaderDivider = null;
        junkCleanActivity.rvContent = null;
        junkCleanActivity.pbJunk = null;
        junkCleanActivity.levEmptyView = null;
        junkCleanActivity.viewDivider = null;
        junkCleanActivity.tvDelete = null;
        junkCleanActivity.ivSelect = null;
        junkCleanActivity.tvSelectAll = null;
        junkCleanActivity.rlBottom = null;
        junkCleanActivity.mLoadingLayout = null;
        junkCleanActivity.mLoadingDescView = null;
        junkCleanActivity.mLoadingAnimView = null;
        // tvDeleteView and ivSelectView are non-null here because the constructor always assigns
        // them before unbind can run.
        this.tvDeleteView.setOnClickListener(null);
        this.tvDeleteView = null;
        this.ivSelectView.setOnClickListener(null);
        this.ivSelectView = null;
    }
}
