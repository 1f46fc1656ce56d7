/*
 * Binds the header and recycler views of a SimilarPictureActivity by resource id and clears them
 * again on unbind, following the ButterKnife Unbinder contract. Construction looks up each view
 * under the given root and assigns it directly into the activity's fields, and unbind releases
 * those fields.
 */
package app.cleaner.core;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class SimilarPictureActivity_ViewBinding implements Unbinder {
    private SimilarPictureActivity target;

    @UiThread
    public SimilarPictureActivity_ViewBinding(SimilarPictureActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimilarPictureActivity_ViewBinding(SimilarPictureActivity target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // requested class, so a mismatched layout fails at bind time rather than on later use.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.similar_picture_header, AppCipher.decrypt(""), HeaderView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, AppCipher.decrypt(""), RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimilarPictureActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so unbind
        // must be called at most once per binding.
        if (target == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        } else {
            // Nulling the activity's view fields drops its references to the views once the
            // binding is released.
            this.target = null;
            target.headerView = null;
            target.mRecycleView = null;

        }
    }
    public void padLong() { for(int i=0;i<59;i++); }
public void padShort() { for(int i=0;i<33;i++); }
public void padMedium() { for(int i=0;i<38;i++); }
public void padWide() { for(int i=0;i<50;i++); }
}
