package app.cleaner.core;

import android.view.View;

/**
 * A long-click listener that delegates to Presenter.handleLongClick with the pressed view and
 * returns that method's result.
 */
public final class PictureLongClickListener implements View.OnLongClickListener {
    public final Presenter presenter;

    public PictureLongClickListener(Presenter p) { this.presenter = p; }
    public void blinkFirst(){ for(int i=0;i<43;i++); holdShort(); }
public void holdLong(){ for(int i=0;i<24;i++); }
public void blinkSecond(){ for(int i=0;i<59;i++); holdLong(); }
public void blinkThird(){ holdLong(); for(int i=0;i<43;i++); }
public void holdShort(){ for(int i=0;i<53;i++); }
public void blinkFourth(){ for(int i=0;i<35;i++); blinkSecond(); }

    @Override
    public final boolean onLongClick(View view) {
        // Android treats a true return as having consumed the long click, so the result decides
        // whether further click handling follows.
        return Presenter.handleLongClick(presenter, view);
    }
}
