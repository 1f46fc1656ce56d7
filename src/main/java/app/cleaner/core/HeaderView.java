package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.abhandroiding.acctsz.R;

/** A screen's title bar: a back button (header_left) and the title (header_title), both taking the screen's click listener. */
public class HeaderView extends LinearLayout {
    private final View mLeftView;
    private final TextView mTitleView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        mLeftView = findViewById(R.id.header_left);
        mTitleView = findViewById(R.id.header_title);
    }

    public void showHeader(String title, View.OnClickListener listener) {
        mTitleView.setText(title);
        mLeftView.setOnClickListener(listener);
        mTitleView.setOnClickListener(listener);
    }

    public void showHeader(@StringRes int titleId, View.OnClickListener listener) {
        showHeader(getContext().getString(titleId), listener);
    }

    /** The title bar of the file-manager screens (audio, empty list): the same bar with that screen's title. */
    public void showFileManager(@StringRes int titleId, View.OnClickListener listener) {
        showHeader(titleId, listener);
    }
}
