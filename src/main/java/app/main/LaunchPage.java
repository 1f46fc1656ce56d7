package app.main;

/** The launch page of a page chain: a plain page that switches in as soon as it is reached. */
public class LaunchPage extends PageFragment implements SwitchablePage {

    @Override
    public int getLayoutId() {
        return R.layout.misc2_page;
    }

    @Override
    public void prepare() {
    }

    /** No ad of its own to wait for: the switch happens at once. */
    @Override
    public boolean hasTransition() {
        return false;
    }

    @Override
    public void setCallback(SwitchablePage.Callback callback) {
        // Nothing is waited for, so the callback is never told.
    }
}
