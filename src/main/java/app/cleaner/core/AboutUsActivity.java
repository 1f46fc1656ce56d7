/*
 * Shows the app's version name and sends each tap to one action: the privacy policy or terms page
 * opened in PolicyActivity, a plain-text share through the system chooser, or an update check.
 * Header taps close the page through onClick, while row taps go through onViewClicked.
 */
package app.cleaner.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;

/** The about-us page: app icon and version, privacy policy, terms of use, share and update rows. */
public class AboutUsActivity extends BaseActivity<BasePresenter2, ActivityView> implements View.OnClickListener {

    public HeaderView aboutUsHeader;
    public ImageView icon;
    public TextView aboutUsVersion;
    public ImageView ivPrivacyPolicy;
    public LinearLayout personalPrivacyPolicy;
    public ImageView ivTermOfUse;
    public LinearLayout personalTermOfUse;
    public ImageView ivShare;
    public LinearLayout personalShare;
    public ImageView ivUpdate;
    public LinearLayout personalUpdate;
    public TextView termOfUse;
    public TextView privacyPolicy;

    @Override
    public int initLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        aboutUsHeader.showHeader(R.string.about_us, this);
        aboutUsVersion.setText(getString(R.string.about_us_version, versionName()));
    }

    /**
     * Falls back to an empty text when the package is not found or has no version name, so the
     * version label never shows null.
     */
    private String versionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public BasePresenter2 initPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Both the header's left icon and its title close the page.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Each row and its separate label lead to the same action, and the version label also
        // starts an update check.
        if (id == R.id.personal_privacy_policy || id == R.id.privacy_policy) {
            openPolicy(R.string.privacy_policy_html, R.string.personal_privacy_policy);
        } else if (id == R.id.personal_term_of_use || id == R.id.term_of_use) {
            openPolicy(R.string.term_of_use_html, R.string.personal_term_of_use);
        } else if (id == R.id.personal_share) {
            share();
        } else if (id == R.id.personal_update || id == R.id.about_us_version) {
            new UpdateAgent(this).check();
        }
    }

    private void openPolicy(int pageId, int titleId) {
        Intent intent = new Intent();
        // The HTML page text and the title are passed as extras for PolicyActivity to show.
        intent.putExtra(AppCipher.decrypt(""), getString(pageId));
        intent.putExtra(AppCipher.decrypt(""), getString(titleId));
        intent.setClass(this, PolicyActivity.class);
        startActivity(intent);
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_us_share_text));
        // The chooser lets the user pick the sharing app and is titled with the share row's text.
        startActivity(Intent.createChooser(intent, getString(R.string.personal_share)));
    }
}
