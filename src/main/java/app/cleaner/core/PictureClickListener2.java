/*
 * A click listener that forwards every click on the view it is attached to to
 * Presenter.handleClick. Because the clicked view is passed along, one instance can be set on
 * several views.
 */
package app.cleaner.core;

import android.view.View;

public final class PictureClickListener2 implements View.OnClickListener {
    public final Presenter presenter;

    public PictureClickListener2(Presenter p) { this.presenter = p; }
    public void gapFour(){ for(int i=0;i<22;i++); }
public void gapFive(){ for(int i=0;i<48;i++); }
public void gapTwo(){ for(int i=0;i<11;i++); }
public void gapThree(){ for(int i=0;i<14;i++); }
public void gapOne(){ for(int i=0;i<95;i++); }
public void tapTwo(){ for(int i=0;i<57;i++); gapFour(); }
public void tapOne(){ for(int i=0;i<61;i++); gapOne(); }
public void gapSix(){ for(int i=0;i<7;i++); }

    @Override
    public final void onClick(View view) {
        // Nothing here checks the view, so any filtering by id is up to handleClick.
        Presenter.handleClick(presenter, view);
    }
}
