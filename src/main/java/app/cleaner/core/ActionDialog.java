/*
 * Inflates a given layout and puts a click handler on each registered view id found in it, keeping
 * the ClickLisenter per id so getAction can return it.
 */
package app.cleaner.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

/** A dialog whose entries (views of its layout, by id) each run a ClickLisenter when clicked. */
public class ActionDialog extends Dialog {
    private final int mLayoutResId;
    private final SparseArray<ClickLisenter> mActions = new SparseArray<>();

    public ActionDialog(Context context, int layoutResId) {
        super(context);
        this.mLayoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResId);
        // Handlers are attached only here in onCreate, so setAction must be called before the
        // dialog is first shown; ids missing from the layout are skipped.
        for (int i = 0; i < mActions.size(); i++) {
            View entry = findViewById(mActions.keyAt(i));
            if (entry != null) {
                entry.setOnClickListener(new DialogClickListener(this));
            }
        }
    }

    public ActionDialog setAction(int viewId, ClickLisenter clickLisenter) {
        mActions.put(viewId, clickLisenter);
        return this;
    }

    public ClickLisenter getAction(int viewId) {
        return mActions.get(viewId);
    }

    public interface ClickLisenter {
        void click();
    }
}
