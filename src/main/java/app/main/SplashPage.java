package app.main;

/** The splash page of a page chain (a plain page here: it has no ad of its own). */
public class SplashPage extends PageFragment {

    @Override
    public int getLayoutId() {
        return R.layout.misc2_page;
    }
}
