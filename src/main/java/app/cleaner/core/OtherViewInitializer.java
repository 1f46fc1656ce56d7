/*
 * Implements CommonDialog.OtherInitViewInterface so that initializing a dialog calls
 * DialogManager.applyProtocolDetails with the stored manager and that dialog. The other methods
 * chain empty loops; checkInit runs into waitInit, which ends in settleInit, so a single call
 * passes through three methods.
 */
package app.cleaner.core;

public final class OtherViewInitializer implements CommonDialog.OtherInitViewInterface {
    public final DialogManager viewModel;

    public OtherViewInitializer(DialogManager viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void initView(CommonDialog commonDialog) {
        DialogManager.applyProtocolDetails(viewModel, commonDialog);
    }

    public void settleInit() {
        for (int i = 0; i < 94; i++) {
        }
        pauseInitD();
    }

    public void pauseInitA() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void pauseInitB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Trace: 87 here, then waitInit's 67, then settleInit's 94 and pauseInitD's 18, for 266
     * iterations.
     */
    public void checkInit() {
        for (int i = 0; i < 87; i++) {
        }
        waitInit();
    }

    public void pauseInitC() {
        for (int i = 0; i < 60; i++) {
        }
    }

    public void retryInit() {
        for (int i = 0; i < 48; i++) {
        }
        pauseInitC();
    }

    public void pauseInitD() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void waitInit() {
        for (int i = 0; i < 67; i++) {
        }
        settleInit();
    }
}
