/*
 * Setters store the content and listeners before the dialog is shown. onCreate, run on first show,
 * sets the view or layout, finds the optional title, details, agree, cancel and close views by id,
 * wires them, then applies the stored texts and the extra init hook. The text setters call
 * applyTexts at once; this skips views not yet found, so texts set before show appear when
 * onCreate applies them again.
 */
package app.cleaner.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;

/** The app's dialog: a layout (or a view) with optional title, details, agree/cancel/close buttons, built by DialogManager. */
public class CommonDialog extends Dialog {
    /**
     * Used only when no view was given through setView.
     */
    private int mLayoutResId;
    private View mView;
    private DialogAgreeListener mAgreeListener;
    private DialogCancelListener mCancelListener;
    private DialogCloseListener mCloseListener;
    private OtherInitViewInterface mOtherInitViewInterface;
    private String mDetails;
    private String mTitle;
    private String mAgreeText;
    private String mCancelText;
    private boolean mDown;
    private TextView mTitleView;
    private TextView mDetailsView;
    private TextView mAgreeView;
    private TextView mCancelView;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view given through setView wins over the layout id.
        if (mView != null) {
            setContentView(mView);
        } else {
            setContentView(mLayoutResId);
        }
        // Any of these ids may be absent from the layout; the null checks below skip the missing
        // ones.
        mTitleView = findViewById(R.id.dialog_title);
        mDetailsView = findViewById(R.id.dialog_details);
        mAgreeView = findViewById(R.id.dialog_agree);
        mCancelView = findViewById(R.id.dialog_cancel);
        View closeView = findViewById(R.id.dialog_close);
        if (mAgreeView != null) {
            // Each button dismisses the dialog before its listener runs, so the listener is called
            // with the dialog already closing.
            mAgreeView.setOnClickListener(v -> {
                dismiss();
                if (mAgreeListener != null) {
                    mAgreeListener.agree(v);
                }
            });
        }
        if (mCancelView != null) {
            mCancelView.setOnClickListener(v -> {
                dismiss();
                if (mCancelListener != null) {
                    mCancelListener.cancel(v);
                }
            });
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.close(v);
                }
            });
        }
        // Applies the texts stored before onCreate, since the setters found no views to write to
        // at that point.
        applyTexts();
        if (mOtherInitViewInterface != null) {
            // Runs last, so the hook sees wired buttons and applied texts and can change them.
            mOtherInitViewInterface.initView(this);
        }
    }

    private void applyTexts() {
        // A null text keeps whatever text the layout itself defines.
        if (mTitleView != null && mTitle != null) {
            mTitleView.setText(mTitle);
        }
        if (mDetailsView != null && mDetails != null) {
            mDetailsView.setText(mDetails);
        }
        if (mAgreeView != null && mAgreeText != null) {
            mAgreeView.setText(mAgreeText);
        }
        if (mCancelView != null && mCancelText != null) {
            mCancelView.setText(mCancelText);
        }
    }

    public CommonDialog setLayoutResId(int layoutResId) {
        this.mLayoutResId = layoutResId;
        return this;
    }

    public CommonDialog setView(View view) {
        this.mView = view;
        return this;
    }

    public CommonDialog setAgreeListener(DialogAgreeListener agreeListener) {
        this.mAgreeListener = agreeListener;
        return this;
    }

    public CommonDialog setCancelListener(DialogCancelListener cancelListener) {
        this.mCancelListener = cancelListener;
        return this;
    }

    public CommonDialog setCloseListener(DialogCloseListener closeListener) {
        this.mCloseListener = closeListener;
        return this;
    }

    public CommonDialog setOtherInitViewInterface(OtherInitViewInterface otherInitViewInterface) {
        this.mOtherInitViewInterface = otherInitViewInterface;
        return this;
    }

    public CommonDialog setDetails(String details) {
        this.mDetails = details;
        applyTexts();
        return this;
    }

    /** Shows the dialog at the bottom of the screen instead of its middle. */
    public CommonDialog setDown(boolean down) {
        // Read only by showDialog; a plain show() ignores it.
        this.mDown = down;
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public CommonDialog setTouch(boolean touch) {
        setCanceledOnTouchOutside(touch);
        return this;
    }

    public void setDialogTitle(String title) {
        this.mTitle = title;
        applyTexts();
    }

    public void setBtnAgreeText(String agreeText) {
        this.mAgreeText = agreeText;
        applyTexts();
    }

    public void setBtnCancelText(String cancelText) {
        this.mCancelText = cancelText;
        applyTexts();
    }

    /**
     * Null until onCreate has run, and also when the layout has no details view.
     */
    public TextView getDetailsView() {
        return mDetailsView;
    }

    public void setDialogAttributes(WindowManager.LayoutParams attributes) {
        getWindow().setAttributes(attributes);
    }

    public void showDialog() {
        show();
        // The gravity is applied after show(), so mDown only takes effect when the dialog is
        // opened through showDialog.
        if (mDown) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public interface DialogAgreeListener {
        void agree(View view);
    }

    public interface DialogCancelListener {
        void cancel(View view);
    }

    public interface DialogCloseListener {
        void close(View view);
    }

    public interface OtherInitViewInterface {
        void initView(CommonDialog commonDialog);
    }

    public interface ClickLisenter {
        void click();
    }
}
