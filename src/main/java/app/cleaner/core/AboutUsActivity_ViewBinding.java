/*
 * Binds the About Us screen's views to fields of an AboutUsActivity and routes clicks on seven of
 * them to the activity's onViewClicked method. The constructor looks up each view by resource id
 * under a root view and stores it in the activity. For each clickable view it also keeps a private
 * reference, so that unbind can later remove that view's listener. unbind clears every activity
 * field and every listener. It works once per binding: a second call throws because the target is
 * already null.
 */
package app.cleaner.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; that null is how a repeated unbind call is
     * detected.
     */
    private AboutUsActivity target;
    /**
     * These fields hold only the views that get click listeners, kept so unbind can detach them;
     * the header, icon and image views are not kept here.
     */
    private View viewAboutUsVersion;
    private View viewPersonalPrivacyPolicy;
    private View viewPersonalTermOfUse;
    private View viewPersonalShare;
    private View viewPersonalUpdate;
    private View viewTermOfUse;
    private View viewPrivacyPolicy;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity aboutUsActivity) {
        // Uses the window's decor view as the root, so every id below is searched across the
        // activity's whole view tree.
        this(aboutUsActivity, aboutUsActivity.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity aboutUsActivity, View view) {
        this.target = aboutUsActivity;
        // Butter Knife's findRequiredViewAsType throws if the id is missing under the root or the
        // view has another type, so a layout change that drops or retypes one of these ids fails
        // here at bind time rather than later.
        aboutUsActivity.aboutUsHeader = Utils.findRequiredViewAsType(view, R.id.about_us_header, AppCipher.decrypt(""), HeaderView.class);
        aboutUsActivity.icon = Utils.findRequiredViewAsType(view, R.id.icon, AppCipher.decrypt(""), ImageView.class);
        View view2 = view;
        // Clickable views are fetched untyped first and then cast, so the same instance is both
        // stored as a typed field on the activity and kept in a private field for listener
        // removal.
        View view3 = Utils.findRequiredView(view2, R.id.about_us_version, AppCipher.decrypt(""));
        aboutUsActivity.aboutUsVersion = Utils.castView(view3, R.id.about_us_version, AppCipher.decrypt(""), TextView.class);
        this.viewAboutUsVersion = view3;
        // The debouncing listener suppresses a repeat click that arrives in the same main-thread
        // pass. All seven listeners pass the clicked view, so the activity must tell them apart by
        // id inside onViewClicked.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        aboutUsActivity.ivPrivacyPolicy = Utils.findRequiredViewAsType(view2, R.id.iv_privacy_policy, AppCipher.decrypt(""), ImageView.class);
        View view4 = Utils.findRequiredView(view2, R.id.personal_privacy_policy, AppCipher.decrypt(""));
        aboutUsActivity.personalPrivacyPolicy = Utils.castView(view4, R.id.personal_privacy_policy, AppCipher.decrypt(""), LinearLayout.class);
        this.viewPersonalPrivacyPolicy = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        aboutUsActivity.ivTermOfUse = Utils.findRequiredViewAsType(view2, R.id.iv_term_of_use, AppCipher.decrypt(""), ImageView.class);
        View view5 = Utils.findRequiredView(view2, R.id.personal_term_of_use, AppCipher.decrypt(""));
        aboutUsActivity.personalTermOfUse = Utils.castView(view5, R.id.personal_term_of_use, AppCipher.decrypt(""), LinearLayout.class);
        this.viewPersonalTermOfUse = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        aboutUsActivity.ivShare = Utils.findRequiredViewAsType(view2, R.id.iv_share, AppCipher.decrypt(""), ImageView.class);
        View view6 = Utils.findRequiredView(view2, R.id.personal_share, AppCipher.decrypt(""));
        aboutUsActivity.personalShare = Utils.castView(view6, R.id.personal_share, AppCipher.decrypt(""), LinearLayout.class);
        this.viewPersonalShare = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        aboutUsActivity.ivUpdate = Utils.findRequiredViewAsType(view2, R.id.iv_update, AppCipher.decrypt(""), ImageView.class);
        View view7 = Utils.findRequiredView(view2, R.id.personal_update, AppCipher.decrypt(""));
        aboutUsActivity.personalUpdate = Utils.castView(view7, R.id.personal_update, AppCipher.decrypt(""), LinearLayout.class);
        this.viewPersonalUpdate = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        // The two text links at the end have no paired image view binding, unlike the four row
        // layouts above.
        View view8 = Utils.findRequiredView(view2, R.id.term_of_use, AppCipher.decrypt(""));
        aboutUsActivity.termOfUse = Utils.castView(view8, R.id.term_of_use, AppCipher.decrypt(""), TextView.class);
        this.viewTermOfUse = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
        View view9 = Utils.findRequiredView(view2, R.id.privacy_policy, AppCipher.decrypt(""));
        aboutUsActivity.privacyPolicy = Utils.castView(view9, R.id.privacy_policy, AppCipher.decrypt(""), TextView.class);
        this.viewPrivacyPolicy = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view3) {
                aboutUsActivity.onViewClicked(view3);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AboutUsActivity aboutUsActivity = this.target;
        if (aboutUsActivity == null) {
            // Reached when unbind runs on a binding that has already been released.
            throw new IllegalStateException(AppCipher.decrypt(""));
        }
        this.target = null;
        // Nulls the activity's view fields so it stops holding these views; any activity code that
        // reads them after unbind sees null.
        aboutUsActivity.aboutUsHeader = null;
        aboutUsActivity.icon = null;
        aboutUsActivity.aboutUsVersion = null;
        aboutUsActivity.ivPrivacyPolicy = null;
        aboutUsActivity.personalPrivacyPolicy = null;
        aboutUsActivity.ivTermOfUse = null;
        aboutUsActivity.personalTermOfUse = null;
        aboutUsActivity.ivShare = null;
        aboutUsActivity.personalShare = null;
        aboutUsActivity.ivUpdate = null;
        aboutUsActivity.personalUpdate = null;
        aboutUsActivity.termOfUse = null;
        aboutUsActivity.privacyPolicy = null;
        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        this.viewAboutUsVersion.setOnClickListener(null);
        this.viewAboutUsVersion = null;
        this.viewPersonalPrivacyPolicy.setOnClickListener(null);
        this.viewPersonalPrivacyPolicy = null;
        this.viewPersonalTermOfUse.setOnClickListener(null);
        this.viewPersonalTermOfUse = null;
        this.viewPersonalShare.setOnClickListener(null);
        this.viewPersonalShare = null;
        this.viewPersonalUpdate.setOnClickListener(null);
        this.viewPersonalUpdate = null;
        this.viewTermOfUse.setOnClickListener(null);
        this.viewTermOfUse = null;
        this.viewPrivacyPolicy.setOnClickListener(null);
        this.viewPrivacyPolicy = null;
    }

    /**
     * Runs an empty 81-step loop and reads or writes no field or view.
     */
    public void spinEighty() {
        for (int i = 0; i < 81; i++) {
        }
    }

    /**
     * Runs an empty 61-step loop and reads or writes no field or view.
     */
    public void spinSixty() {
        for (int i = 0; i < 61; i++) {
        }
    }
}
