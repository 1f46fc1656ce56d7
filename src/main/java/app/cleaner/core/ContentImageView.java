/*
 * Plain image view type with the two standard constructors, so it can be created in code or
 * inflated from layout XML.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows the picture being compressed. */
public class ContentImageView extends AppCompatImageView {
    public ContentImageView(Context context) {
        super(context);
    }

    public ContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
