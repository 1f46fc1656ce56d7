/*
 * Shows one web page or an html string under a header whose left button or title closes the
 * screen. The page and the title come from intent extras. A missing title shows an empty header,
 * and a missing page leaves the WebView blank.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.abhandroiding.acctsz.R;

/** The web page of a policy (privacy policy, terms of use): the page (an address or html) and its title come as extras. */
public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {
    protected WebView mWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        HeaderView headerView = findViewById(R.id.policy_header);
        mWebview = findViewById(R.id.webview);
        String page = getIntent().getStringExtra(AppCipher.decrypt(""));
        String title = getIntent().getStringExtra(AppCipher.decrypt(""));
        headerView.showHeader(title == null ? "" : title, this);
        if (page == null) {
            return;
        }
        // A string that is a valid URL is loaded as one; anything else is treated as the html
        // itself, with no base URL for its relative links.
        if (URLUtil.isValidUrl(page)) {
            mWebview.loadUrl(page);
        } else {
            mWebview.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        }
    }
}
