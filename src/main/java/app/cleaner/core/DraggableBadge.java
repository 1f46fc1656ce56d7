package app.cleaner.core;

import android.view.View;

/** A badge whose owner hears how a drag on it goes (states 1 to 5). */
public interface DraggableBadge {

    int STATE_START = 1;
    int STATE_DRAGGING = 2;
    int STATE_DRAGGING_OUT_OF_RANGE = 3;
    int STATE_CANCELED = 4;
    int STATE_SUCCEED = 5;

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, DraggableBadge badge, View targetView);
    }
}
