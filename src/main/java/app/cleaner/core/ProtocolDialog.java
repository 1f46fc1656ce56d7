package app.cleaner.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.abhandroiding.acctsz.R;

/**
 * The privacy and terms dialog of the splash: agree or refuse, and a second step that asks again
 * after a refusal.
 */
public class ProtocolDialog extends Dialog {

    private ProtocolDialogDialogListener mDialogListener;

    private View mProtocolLayout;

    private View mRepeatLayout;

    public ProtocolDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // The window takes the screen's width, so the texts are laid out at the width they show in.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mProtocolLayout = findViewById(R.id.layout_protocol);
        mRepeatLayout = findViewById(R.id.layout_protocol_repeat);
        ItemClickListener2 itemClick = new ItemClickListener2(this);
        findViewById(R.id.btn_protocol_agree).setOnClickListener(itemClick);
        findViewById(R.id.btn_protocol_cancel).setOnClickListener(itemClick);
        ActionClickListener actionClick = new ActionClickListener(this);
        findViewById(R.id.btn_protocol_agree_again).setOnClickListener(actionClick);
        findViewById(R.id.btn_protocol_cancel_again).setOnClickListener(actionClick);
    }

    public void setmDialogListener(ProtocolDialogDialogListener listener) {
        mDialogListener = listener;
    }

    /** Shows the second step, which asks again after a refusal. */
    public void showRepeatConfirmationProtocol() {
        mProtocolLayout.setVisibility(View.GONE);
        mRepeatLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (mDialogListener != null) {
            mDialogListener.clickBack();
        }
    }

    /** The first step's buttons. */
    public static void handleClick(ProtocolDialog dialog, View view) {
        if (dialog.mDialogListener == null) {
            return;
        }
        if (view.getId() == R.id.btn_protocol_agree) {
            dialog.mDialogListener.confirm();
        } else if (view.getId() == R.id.btn_protocol_cancel) {
            dialog.mDialogListener.cancel();
        }
    }

    /** The second step's buttons. */
    public static void handleAction(ProtocolDialog dialog, View view) {
        if (dialog.mDialogListener == null) {
            return;
        }
        if (view.getId() == R.id.btn_protocol_agree_again) {
            dialog.mDialogListener.confirmAgain();
        } else if (view.getId() == R.id.btn_protocol_cancel_again) {
            dialog.mDialogListener.cancleAgain();
        }
    }

    public interface ProtocolDialogDialogListener {

        void confirm();

        void confirmAgain();

        void cancel();

        void cancleAgain();

        void clickBack();
    }
}
