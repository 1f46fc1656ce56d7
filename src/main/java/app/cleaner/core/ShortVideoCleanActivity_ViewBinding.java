/*
 * Binds nine views of ShortVideoCleanActivity. The one-argument constructor takes the window's
 * decor view as the root and delegates to the two-argument one. That constructor looks up each id
 * through ButterKnife's Utils and assigns the result to the matching field of the target. unbind
 * clears the same fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

/** ButterKnife binding of ShortVideoCleanActivity's @BindView fields, written by hand. */
public class ShortVideoCleanActivity_ViewBinding implements Unbinder {
    private ShortVideoCleanActivity target;

    @UiThread
    public ShortVideoCleanActivity_ViewBinding(ShortVideoCleanActivity target) {
        // The activity's content must already be set, or the required lookups find nothing and
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortVideoCleanActivity_ViewBinding(ShortVideoCleanActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing under source or the view cannot be
        // cast to the given class; the third argument only goes into that error message.
        target.shortVideoDetailHeader = Utils.findRequiredViewAsType(source, R.id.short_video_detail_header, StringCipher.decrypt(""), HeaderView.class);
        target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.short_video_all_checkBox, StringCipher.decrypt(""), CheckBox.class);
        target.cleanButton = Utils.findRequiredViewAsType(source, R.id.short_video_clean_button, StringCipher.decrypt(""), TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, StringCipher.decrypt(""), RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.short_video_bottom, StringCipher.decrypt(""), RelativeLayout.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.type, StringCipher.decrypt(""), TextView.class);
        // Kept as a plain View, so no cast happens here.
        target.recycleBottom = Utils.findRequiredView(source, R.id.recycle_bottom, StringCipher.decrypt(""));
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_clean_data_view, StringCipher.decrypt(""), LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, StringCipher.decrypt(""), RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoCleanActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        // Dropping the reference first means the binding no longer holds the activity, even while
        // its fields are being cleared.
        this.target = null;
        target.shortVideoDetailHeader = null;
        target.allCheckBox = null;
        target.cleanButton = null;
        target.recyclerView = null;
        target.bottomLayout = null;
        target.typeTextView = null;
        target.recycleBottom = null;
        target.noDataView = null;
        target.contentLayout = null;
    }
}
