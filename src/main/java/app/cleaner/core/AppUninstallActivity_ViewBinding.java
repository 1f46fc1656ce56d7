/*
 * Binds the uninstall screen's views into fields of AppUninstallActivity through ButterKnife's
 * Utils, and unbind() clears them again. The one-argument constructor searches the activity's
 * decor view; the two-argument one searches any root it is given.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.abhandroiding.acctsz.R;

/**
 * ButterKnife binding of AppUninstallActivity (hand-written, as the processor would generate it).
 */
public class AppUninstallActivity_ViewBinding implements Unbinder {
    private AppUninstallActivity target;

    @UiThread
    public AppUninstallActivity_ViewBinding(AppUninstallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppUninstallActivity_ViewBinding(AppUninstallActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view is of
        // another class, so a mismatched layout fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, AppCipher.decrypt(""), RecyclerView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, AppCipher.decrypt(""), TextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.app_manager_header, AppCipher.decrypt(""), HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppUninstallActivity target = this.target;
        if (target == null) {
            // A second unbind() throws here, because the first one set target to null.
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        // Clearing these references lets the activity's views be released once it is unbound.
        this.target = null;
        target.mRecyclerView = null;
        target.mTotalSize = null;
        target.headerView = null;
    }
}
