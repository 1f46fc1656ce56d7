/*
 * Builds CommonDialogs for the confirm, compress, storage-space, protocol and exit flows. Each
 * builder stores its dialog in mCommonDialog, replacing the previous one, so the setters,
 * showDialog and dismissDialog act on the most recent dialog. The get* builders mostly only
 * configure it and leave showing to the caller, while the show* methods display at once. Listener
 * and init-view helper classes receive this manager and reach the private binders through the
 * public static entry points.
 */
package app.cleaner.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;
import com.blankj.utilcode.util.ConvertUtils;

/** The dialog factory: builds the app's CommonDialogs and keeps the last one built. */
public class DialogManager {
    /**
     * Most recently built dialog. The setters dereference it without a null check, so a builder
     * must run first.
     */
    private CommonDialog mCommonDialog;
    /**
     * Must be an Activity for getDialogPm and getFixNowPm, which cast it.
     */
    private Context mContext;

    public DialogManager(Context context) {
        this.mContext = context;
    }

    /**
     * Finds each link text in the protocol string with indexOf and marks that range clickable and
     * coloured. Each span opens PolicyActivity with a page resource and a title as extras.
     */
    private void initProtocolData(TextView textView) {
        String string = this.mContext.getResources().getString(R.string.protocol_desc);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(AppCipher.decrypt(""), DialogManager.this.mContext.getResources().getString(R.string.privacy_policy_html));
                intent.putExtra(AppCipher.decrypt(""), DialogManager.this.mContext.getString(R.string.personal_privacy_policy));
                intent.setClass(DialogManager.this.mContext, PolicyActivity.class);
                DialogManager.this.mContext.startActivity(intent);
            }
        };
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        String privacyLinkText = AppCipher.decrypt("");
        int privacyStart = string.indexOf(privacyLinkText);
        int indexOf = string.indexOf(privacyLinkText) + privacyLinkText.length();
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not taken
        // into the link.
        spannableStringBuilder.setSpan(privacySpan, privacyStart, indexOf, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.replace_home_fun_next)), privacyStart, indexOf, 33);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(AppCipher.decrypt(""), DialogManager.this.mContext.getResources().getString(R.string.term_of_use_html));
                intent.putExtra(AppCipher.decrypt(""), DialogManager.this.mContext.getString(R.string.personal_term_of_use));
                intent.setClass(DialogManager.this.mContext, PolicyActivity.class);
                DialogManager.this.mContext.startActivity(intent);
            }
        };
        String termsLinkText = AppCipher.decrypt("");
        int termsStart = string.indexOf(termsLinkText);
        int indexOf2 = string.indexOf(termsLinkText) + termsLinkText.length();
        spannableStringBuilder.setSpan(termsSpan, termsStart, indexOf2, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.mContext.getResources().getColor(R.color.replace_home_fun_next)), termsStart, indexOf2, 33);
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    /**
     * Only the delete variant sets a title; otherwise the layout's own title stays.
     */
    private void applyDeleteTitle(boolean isDelete, CommonDialog commonDialog) {
        if (isDelete) {
            commonDialog.setDialogTitle(this.mContext.getString(R.string.delete_confirm));
        }
    }

    private void applyProtocolDetails(CommonDialog commonDialog) {
        initProtocolData(commonDialog.getDetailsView());
    }

    /**
     * Dismisses first, then forwards a click with argument 0 to the menu event, if one is set.
     */
    private void dismissOnExitAction(FunInfo funInfo, View view) {
        this.mCommonDialog.dismiss();
        if (funInfo.getMenuEvent() != null) {
            funInfo.getMenuEvent().click(0);
        }
    }

    /**
     * Fills the icon, label, description and button text from FunInfo; the button's click is
     * routed back through ConfirmClickListener2.
     */
    private void bindExitActionView(FunInfo funInfo, CommonDialog commonDialog) {
        ((ImageView) commonDialog.findViewById(R.id.exit_clean_image)).setImageResource(funInfo.getIconId());
        ((TextView) commonDialog.findViewById(R.id.tv_exit_clean_title)).setText(funInfo.getLabel());
        ((TextView) commonDialog.findViewById(R.id.exit_clean_desc)).setText(funInfo.getFunDescId());
        TextView textView = (TextView) commonDialog.findViewById(R.id.exit_clean);
        textView.setText(funInfo.getFunNextTextId());
        textView.setOnClickListener(new ConfirmClickListener2(this, funInfo));
    }

    /**
     * Without a listener nothing happens, not even dismissal.
     */
    private void closeOnExitClean(CommonDialog.DialogCloseListener dialogCloseListener, View view) {
        if (dialogCloseListener != null) {
            this.mCommonDialog.dismiss();
            dialogCloseListener.close(view);
        }
    }

    private void bindExitCleanListener(CommonDialog.DialogCloseListener dialogCloseListener, CommonDialog commonDialog) {
        commonDialog.findViewById(R.id.exit_clean).setOnClickListener(new DialogDismissClickListener(this, dialogCloseListener));
    }

    /**
     * The reference is cleared only when the dialog was showing; a dialog that was built but never
     * shown stays referenced.
     */
    public void dismissDialog() {
        CommonDialog commonDialog = this.mCommonDialog;
        if (commonDialog != null && commonDialog.isShowing()) {
            this.mCommonDialog.dismiss();
            this.mCommonDialog = null;
        }
    }

    /**
     * Picks delete_desc or clean_confirm_tip and fills in the count, e.g. 5.
     * ToggleInitViewInterface receives isDelete. The dialog is built but not shown.
     */
    public void getCleanConfirmDialog(boolean isDelete, int count, CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tacwb).setDetails(isDelete ? this.mContext.getString(R.string.delete_desc, new Object[]{Integer.valueOf(count)}) : this.mContext.getString(R.string.clean_confirm_tip, new Object[]{Integer.valueOf(count)})).setOtherInitViewInterface(new ToggleInitViewInterface(this, isDelete)).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener);
    }

    public CommonDialog getCommonDialog() {
        return this.mCommonDialog;
    }

    /**
     * Exit-while-compressing hint, with fixed details text, returned to the caller for showing.
     */
    public CommonDialog getCompressLoadingExitHintDialog(CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tactl).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener);
        this.mCommonDialog.setDetails(this.mContext.getResources().getString(R.string.cp_dialog_exit_desc));
        return this.mCommonDialog;
    }

    /**
     * Same layout as the exit hint but with no details set; callers fill the text through
     * setDetails or setBtnText.
     */
    public CommonDialog getCompressSaveHintDialog(CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tactl).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener);
        return this.mCommonDialog;
    }

    public CommonDialog getConfirmPromptDialog(CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tacwb).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener);
        return this.mCommonDialog;
    }

    /**
     * Gravity 17 is Gravity.CENTER. The width is the screen width minus 72 dp, e.g. 1080 px at
     * density 3 gives 1080 − 216 = 864 px. Returns the window's own attributes object for the
     * caller to apply.
     */
    public WindowManager.LayoutParams getDialogPm(Dialog dialog) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(17);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = displayMetrics.widthPixels - ConvertUtils.dp2px(72.0f);
        return attributes;
    }

    /**
     * Centres the window and sets an explicit pixel width and height instead of deriving them from
     * the screen.
     */
    public WindowManager.LayoutParams getFixNowPm(Dialog dialog, int width, int height) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(17);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = width;
        attributes.height = height;
        return attributes;
    }

    public View getProgressDialogView() {
        return ((LayoutInflater) this.mContext.getSystemService(AppCipher.decrypt(""))).inflate(R.layout.aal_tachc, null);
    }

    /**
     * Built but not shown. OtherViewInitializer receives this manager; applyProtocolDetails is the
     * step that puts the linked protocol text into the details view.
     */
    public void getProtocolDialog(CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tacrf).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener).setDown(true).setOtherInitViewInterface(new OtherViewInitializer(this));
    }

    /**
     * setCancelable(false) means the back press does not close it; the buttons get the OK and
     * cancel_it texts.
     */
    public CommonDialog getStorageLackingsHintDialog(CommonDialog.DialogAgreeListener dialogAgreeListener, CommonDialog.DialogCancelListener dialogCancelListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tactl).setAgreeListener(dialogAgreeListener).setCancelListener(dialogCancelListener);
        this.mCommonDialog.setDetails(this.mContext.getResources().getString(R.string.cp_dialog_storage_lackings_desc));
        this.mCommonDialog.setCancelable(false);
        this.mCommonDialog.setBtnAgreeText(this.mContext.getResources().getString(R.string.OK));
        this.mCommonDialog.setBtnCancelText(this.mContext.getResources().getString(R.string.cancel_it));
        return this.mCommonDialog;
    }

    /**
     * Acts on the last built dialog and returns it, so calls can be chained.
     */
    public CommonDialog setBtnAgreeText(String agree) {
        this.mCommonDialog.setBtnAgreeText(agree);
        return this.mCommonDialog;
    }

    public CommonDialog setBtnCancelText(String cancel) {
        this.mCommonDialog.setBtnCancelText(cancel);
        return this.mCommonDialog;
    }

    public CommonDialog setBtnText(String agree, String cancel) {
        this.mCommonDialog.setBtnAgreeText(agree);
        this.mCommonDialog.setBtnCancelText(cancel);
        return this.mCommonDialog;
    }

    public CommonDialog setDetails(String details) {
        this.mCommonDialog.setDetails(details);
        return this.mCommonDialog;
    }

    /**
     * Re-applies the count text to the current dialog, with the same delete-or-clean choice as
     * getCleanConfirmDialog.
     */
    public CommonDialog setFileCount(boolean isDelete, int count) {
        CommonDialog commonDialog = this.mCommonDialog;
        commonDialog.setDetails(isDelete ? this.mContext.getString(R.string.delete_desc, new Object[]{Integer.valueOf(count)}) : this.mContext.getString(R.string.clean_confirm_tip, new Object[]{Integer.valueOf(count)}));
        return this.mCommonDialog;
    }

    public CommonDialog setTitle(String title) {
        this.mCommonDialog.setDialogTitle(title);
        return this.mCommonDialog;
    }

    /**
     * Does nothing when no dialog has been built.
     */
    public void showDialog() {
        CommonDialog commonDialog = this.mCommonDialog;
        if (commonDialog != null) {
            commonDialog.showDialog();
        }
    }

    /**
     * A null funInfo builds nothing and leaves the previous dialog in place.
     */
    public void showExitActionGuideDialog(CommonDialog.DialogCloseListener dialogCloseListener, FunInfo funInfo) {
        if (funInfo != null) {
            this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
            this.mCommonDialog.setLayoutResId(R.layout.aal_taczx).setOtherInitViewInterface(new SummaryInitViewInterface(this, funInfo)).setCloseListener(dialogCloseListener).showDialog();
        }
    }

    /**
     * The first listener closes the dialog; the second is handed to DialogInitViewInterface for
     * the exit button.
     */
    public void showExitCleanDialog(CommonDialog.DialogCloseListener dialogCloseListener, CommonDialog.DialogCloseListener dialogCloseListener2) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tadey).setOtherInitViewInterface(new DialogInitViewInterface(this, dialogCloseListener2)).setCloseListener(dialogCloseListener).showDialog();
    }

    /**
     * The size and centring are applied after showDialog, once the dialog window has been shown.
     */
    public void showHintDialog(View view) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eahjb);
        this.mCommonDialog.setView(view).showDialog();
        this.mCommonDialog.setDialogAttributes(getDialogPm(this.mCommonDialog));
    }

    public void showLottieAnimationDialog(View view, boolean touch, int width, int height) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eahjb);
        this.mCommonDialog.setView(view).setTouch(touch).showDialog();
        this.mCommonDialog.setDialogAttributes(getFixNowPm(this.mCommonDialog, width, height));
    }

    public void showProgressDialog() {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eahjb);
        this.mCommonDialog.setView(getProgressDialogView()).showDialog();
    }

    /**
     * Overload with only an agree listener and a different layout; built but not shown.
     */
    public CommonDialog getConfirmPromptDialog(CommonDialog.DialogAgreeListener dialogAgreeListener) {
        this.mCommonDialog = new CommonDialog(this.mContext, R.style.aast_eagrb);
        this.mCommonDialog.setLayoutResId(R.layout.aal_tadak).setAgreeListener(dialogAgreeListener);
        return this.mCommonDialog;
    }

    // Entry points used by the listener and init-view classes to reach the private handlers above
    public static void applyDeleteTitle(DialogManager dialogManager, boolean isDelete, CommonDialog commonDialog) {
        dialogManager.applyDeleteTitle(isDelete, commonDialog);
    }

    public static void applyProtocolDetails(DialogManager dialogManager, CommonDialog commonDialog) {
        dialogManager.applyProtocolDetails(commonDialog);
    }

    public static void dismissOnExitAction(DialogManager dialogManager, FunInfo funInfo, View view) {
        dialogManager.dismissOnExitAction(funInfo, view);
    }

    public static void closeOnExitClean(DialogManager dialogManager, CommonDialog.DialogCloseListener dialogCloseListener, View view) {
        dialogManager.closeOnExitClean(dialogCloseListener, view);
    }

    public static void bindExitActionView(DialogManager dialogManager, FunInfo funInfo, CommonDialog commonDialog) {
        dialogManager.bindExitActionView(funInfo, commonDialog);
    }

    public static void bindExitCleanListener(DialogManager dialogManager, CommonDialog.DialogCloseListener dialogCloseListener, CommonDialog commonDialog) {
        dialogManager.bindExitCleanListener(dialogCloseListener, commonDialog);
    }

    public void delayBriefly() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void delayShortly() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void delayLong() {
        for (int i = 0; i < 51; i++) {
        }
    }
}
