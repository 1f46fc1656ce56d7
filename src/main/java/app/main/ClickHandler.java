/*
 * Click listener that sends each clicked view, with its ConsentActivity, to
 * ConsentActivity.onConsentClick.
 */
package app.main;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ConsentActivity owner;


    public ClickHandler(ConsentActivity owner) {
        this.owner = owner;
    }

    @Override

    public final void onClick(View v) {
        ConsentActivity.onConsentClick(owner, v);
    }


}
