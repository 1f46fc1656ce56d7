/*
 * Binds the audio manager's views into fields of AudioManagerActivity and sends clicks on the
 * select mark and the delete button to its onViewClicked. The two clickable views are also kept in
 * this object's fields, so that unbind() can detach their listeners after it has nulled every
 * target field. Each lookup throws when its id is missing from the searched layout or the view is
 * of another class.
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

/** ButterKnife binding of AudioManagerActivity (hand-written, as the processor does not run). */
public class AudioManagerActivity_ViewBinding implements Unbinder {
    private AudioManagerActivity target;
    /**
     * Kept only so unbind() can reach the view and remove its listener; null after unbind.
     */
    private View viewSelect;
    private View viewDelete;

    @UiThread
    public AudioManagerActivity_ViewBinding(AudioManagerActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioManagerActivity_ViewBinding(final AudioManagerActivity target, View source) {
        this.target = target;
        target.audioManagerHeader = Utils.findRequiredViewAsType(source, R.id.audio_manager_header, StringCipher.decrypt(""), HeaderView.class);
        // The lookup and the type check are split so the plain View can be kept in viewSelect and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_select, StringCipher.decrypt(""));
        target.ivSelect = Utils.castView(view, R.id.iv_select, StringCipher.decrypt(""), ImageView.class);
        viewSelect = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
        // double tap does not run onViewClicked twice. Both buttons share this handler, which
        // tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, StringCipher.decrypt(""), RecyclerView.class);
        target.levEmptyView = Utils.findRequiredViewAsType(source, R.id.lev_empty_view, StringCipher.decrypt(""), EmptyView.class);
        // viewHeaderDivider and viewDivider are taken as plain Views, so no type check applies to
        // them.
        target.viewHeaderDivider = Utils.findRequiredView(source, R.id.view_header_divider, StringCipher.decrypt(""));
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, StringCipher.decrypt(""), TextView.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, StringCipher.decrypt(""));
        // The local view is reused for the delete button; its earlier value is already held in
        // viewSelect.
        view = Utils.findRequiredView(source, R.id.delete, StringCipher.decrypt(""));
        target.tvDelete = Utils.castView(view, R.id.delete, StringCipher.decrypt(""), TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, StringCipher.decrypt(""), RelativeLayout.class);
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, StringCipher.decrypt(""), ProgressBarView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading, StringCipher.decrypt(""), LinearLayout.class);
        target.mLoadingAnimView = Utils.findRequiredViewAsType(source, R.id.lav_loading, StringCipher.decrypt(""), LottieAnimationView.class);
        target.mLoadingDescView = Utils.findRequiredViewAsType(source, R.id.tv_loading_desc, StringCipher.decrypt(""), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioManagerActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) throw new IllegalStateException(StringCipher.decrypt(""));
        this.target = null;
        // Nulling each field lets these views be released while the activity object itself lives
        // on.
        target.audioManagerHeader = null;
        target.ivSelect = null;
        target.rvContent = null;
        target.levEmptyView = null;
        target.viewHeaderDivider = null;
        target.tvSelectAll = null;
        target.viewDivider = null;
        target.tvDelete = null;
        target.rlBottom = null;
        target.pbJunk = null;
        target.mLoadingLayout = null;
        target.mLoadingAnimView = null;
        target.mLoadingDescView = null;
        // The listeners are removed because they are inner classes that refer to target;
        // viewSelect and viewDelete are non-null here because the constructor always sets them.
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
