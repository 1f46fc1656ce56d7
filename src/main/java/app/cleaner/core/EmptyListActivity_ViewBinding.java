/*
 * Connects EmptyListActivity's headerView field to the header_view view of its layout, and clears
 * the field again on unbind.
 */
package app.cleaner.core;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.abhandroiding.acctsz.R;

/**
 * ButterKnife binding of EmptyListActivity (hand-written, as the processor would generate it).
 */
public class EmptyListActivity_ViewBinding implements Unbinder {
    private EmptyListActivity target;

    @UiThread
    public EmptyListActivity_ViewBinding(EmptyListActivity target) {
        // Looks the view up in the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmptyListActivity_ViewBinding(EmptyListActivity target, View source) {
        this.target = target;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, AppCipher.decrypt(""), HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyListActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        target.headerView = null;
    }
}
