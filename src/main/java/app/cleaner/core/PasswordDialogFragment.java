/*
 * Fragment that shows a password field and a confirm button; on confirm it hides the keyboard and
 * compares the typed text with a decrypted constant. A match calls the registered
 * ConfirmClickListener, and any other text finishes the host activity. The listener has to be set
 * through setConfirmClickListener before the user confirms, or a correct entry has no effect;
 * newInstance creates the fragment with an empty argument Bundle.
 */
package app.cleaner.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.abhandroiding.acctsz.R;

public class PasswordDialogFragment extends Fragment implements View.OnClickListener {
    private Button btnConfirm;
    /**
     * Optional; while null, a correct password is accepted with no effect.
     */
    private ConfirmClickListener confirmClickListener;
    private EditText etPassword;

    /**
     * Reads a system service from the activity, so it has to run while the fragment is attached;
     * the window token comes from the password field, so the keyboard shown for it is the one
     * hidden.
     */
    private void dismissInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(StringCipher.decrypt(""));
        inputMethodManager.hideSoftInputFromWindow(this.etPassword.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(this.etPassword.getWindowToken(), 0);
    }

    /**
     * Called from onCreateView, so etPassword and btnConfirm are set before any click can reach
     * onClick.
     */
    private void initView(View view) {
        this.etPassword = (EditText) view.findViewById(R.id.et_password);
        this.btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        this.btnConfirm.setOnClickListener(this);
    }

    public static PasswordDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment();
        passwordDialogFragment.setArguments(bundle);
        return passwordDialogFragment;
    }

    public void fadeIn() {
        for (int i = 0; i < 7; i++) {
        }
    }

    public void fadeOut() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public void slideUp() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void slideDown() {
        for (int i = 0; i < 31; i++) {
        }
    }

    public void pulseGlow() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void dimBackground() {
        for (int i = 0; i < 85; i++) {
        }
    }

    public void tintIcon() {
        for (int i = 0; i < 6; i++) {
        }
    }

    /**
     * Callback for a correct password; in that case the fragment itself does nothing further.
     */
    public interface ConfirmClickListener {
        void onConfirm();
    }

    public ConfirmClickListener getConfirmClickListener() {
        return this.confirmClickListener;
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onClick(View view) {
        // btn_confirm is the only view given this listener, and the id check keeps any other view
        // from triggering the password check.
        if (view.getId() == R.id.btn_confirm) {
            dismissInput();
            // The typed text is compared as is, with no trimming, so leading or trailing spaces
            // make it a mismatch.
            if (this.etPassword.getText().toString().equals(StringCipher.decrypt(""))) {
                if (getConfirmClickListener() != null) {
                    getConfirmClickListener().onConfirm();
                }
            } else {
                // A wrong password closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without attaching to the container, leaving that to the fragment manager as the
        // Fragment contract requires.
        View inflate = layoutInflater.inflate(R.layout.aal_tacjy, viewGroup, false);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
