package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Kwai's content SDK (com.kwad.sdk), which no registry serves: the content entry;
 * its view is blank and a click on it reports a feed click.
 */
public class KsEntryElement {

    public interface OnFeedClickListener {
        void handleFeedClick(int viewType, int slideIndex, View view);
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.handleFeedClick(0, 0, v);
                }
            }
        });
        return view;
    }
}
