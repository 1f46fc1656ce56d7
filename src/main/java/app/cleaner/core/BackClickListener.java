/*
 * Dialog click callback that forwards a back action to HostScreen.onBackClick, using the
 * HostScreen stored at construction, since the click itself carries no arguments.
 */
package app.cleaner.core;

public final class BackClickListener implements CommonDialog.ClickLisenter {
    public final HostScreen owner;
    public BackClickListener(HostScreen owner) {
        this.owner = owner;
    }

    public void holdStep() {
        for (int i = 0; i < 67; i++) {
        }
    }

    public void releaseStep() {
        for (int i = 0; i < 27; i++) {
        }
    }

    @Override // app.ui.screens.CommonDialog.ClickLisenter
    public final void click() {
        HostScreen.onBackClick(this.owner);
    }
}
