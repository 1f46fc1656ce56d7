/*
 * Screen for a notification setting: a switch turns it on or off, and three tappable rows choose a
 * transparent, white or black style. initView reads the saved switch state and style index from
 * preferences, shows them, then wires listeners that send user changes to
 * NotificationSettingsPresenter. The NotificationSettingsView setters implemented here redraw the
 * radio icons and enable or dim the style rows. Clicks on the header's back or title close the
 * screen.
 */
package app.cleaner.core;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.abhandroiding.acctsz.R;

public class NotificationSettingsActivity extends BaseActivity<NotificationSettingsPresenter, NotificationSettingsView>
        implements NotificationSettingsView, View.OnClickListener {

    @BindView(R.id.notification_header)
    public HeaderView notificationHeader;

    @BindView(R.id.switch_notification)
    public SwitchCompat mSwitchNotification;

    @BindView(R.id.notification_layout)
    public RelativeLayout notificationLayout;

    @BindView(R.id.notification_transparent)
    public LinearLayout mTransparentLayout;

    @BindView(R.id.notification_white)
    public LinearLayout mWhiteLayout;

    @BindView(R.id.notification_black)
    public LinearLayout mBlackLayout;

    @BindView(R.id.radio_transparent)
    public ImageView mRadioTransparent;

    @BindView(R.id.radio_white)
    public ImageView mRadioWhite;

    @BindView(R.id.radio_black)
    public ImageView mRadioBlack;

    /**
     * Alpha given to the style rows while they are disabled so they look inactive; setLayoutEnable
     * restores 1f.
     */
    private static final float HALF_ALPHA = 0.5f;

    @Override
    public int initLayoutId() {
        return R.layout.aal_tadjm;
    }

    @Override
    public void initView() {
        notificationHeader.showHeader(getResources().getString(R.string.personal_notification), this);
        // When nothing is stored, the defaults show the switch on and style index 0 (transparent)
        // selected.
        boolean saveState = PreferenceHelper.getBoolean(this, AppCipher.decrypt(""), true);
        int saveLayout = PreferenceHelper.getInteger(this, AppCipher.decrypt(""), 0);
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // call the presenter.
        mSwitchNotification.setChecked(saveState);
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setNotification(isChecked);
            }
        };
        mSwitchNotification.setOnCheckedChangeListener(listener);

        // Makes the whole row a touch target; toggle() flips the checked state and so fires the
        // listener above, which reaches the presenter just as a direct tap on the switch does.
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchCompat switchCompat = mSwitchNotification;
                if (switchCompat != null) {
                    switchCompat.toggle();
                }
            }
        });

        // 0 = transparent, 1 = white, anything else = black
        switch (saveLayout) {
            case 0:
                setTransparentSelect();
                break;
            case 1:
                setWhiteSelect();
                break;
            case 2:
                setBlackSelect();
                break;
            default:
                setBlackSelect();
                break;
        }

        // Applied once from the saved state; the switch listener only calls the presenter, so live
        // enabling or dimming depends on what setNotification does.
        if (saveState) {
            setLayoutEnable();
        } else {
            setLayoutDisable();
        }
    }

    @Override
    public NotificationSettingsPresenter initPresenter() {
        return new NotificationSettingsPresenter(this);
    }

    @Override
    public void initData() {

    }

    public void pauseAlphaStep() {
        for (int i = 0; i < 45; i++) ;
    }

    public void pauseBetaStep() {
        for (int i = 0; i < 10; i++) ;
    }

    public void pauseGammaStep() {
        for (int i = 0; i < 65; i++) ;
    }

    /**
     * Only the header's left and title ids finish the activity; any other id passed here is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left || id == R.id.header_title) {
            finish();
        }

    }

    public void pauseDeltaStep() {
        for (int i = 0; i < 80; i++) ;
    }

    /**
     * Row taps pass the matching radio icon and its index to the presenter rather than redrawing
     * directly; the indices use the same 0/1/2 numbering as the saved style. Android does not
     * deliver clicks to these rows while setLayoutDisable has them disabled.
     */
    @OnClick({R.id.notification_transparent})
    public void transparentOnClick() {
        mPresenter.setLayoutSelect(mRadioTransparent, 0);
    }

    @Override
    public void setTransparentSelect() {
        // Exactly one of the three icons gets the aadb_iaczh drawable and the other two get
        // aadb_iaczf; the three fixed setters and setRadioSelect all keep that rule.
        mRadioTransparent.setImageResource(R.drawable.aadb_iaczh);
        mRadioWhite.setImageResource(R.drawable.aadb_iaczf);
        mRadioBlack.setImageResource(R.drawable.aadb_iaczf);
    }

    @Override
    public void setWhiteSelect() {
        mRadioTransparent.setImageResource(R.drawable.aadb_iaczf);
        mRadioWhite.setImageResource(R.drawable.aadb_iaczh);
        mRadioBlack.setImageResource(R.drawable.aadb_iaczf);
    }

    @Override
    public void setBlackSelect() {
        mRadioTransparent.setImageResource(R.drawable.aadb_iaczf);
        mRadioWhite.setImageResource(R.drawable.aadb_iaczf);
        mRadioBlack.setImageResource(R.drawable.aadb_iaczh);
    }

    @Override
    public void setRadioSelect(ImageView imageView) {
        mRadioTransparent.setImageResource(R.drawable.aadb_iaczf);
        mRadioWhite.setImageResource(R.drawable.aadb_iaczf);
        mRadioBlack.setImageResource(R.drawable.aadb_iaczf);
        imageView.setImageResource(R.drawable.aadb_iaczh);
    }

    @OnClick({R.id.notification_white})
    public void whiteOnClick() {
        mPresenter.setLayoutSelect(mRadioWhite, 1);
    }

    @OnClick({R.id.notification_black})
    public void blackOnClick() {
        mPresenter.setLayoutSelect(mRadioBlack, 2);
    }

    @Override
    public void setLayoutEnable() {
        // Enabling restores full opacity and lets the rows receive their @OnClick taps again.
        mTransparentLayout.setEnabled(true);
        mTransparentLayout.setAlpha(1f);
        mWhiteLayout.setEnabled(true);
        mWhiteLayout.setAlpha(1f);
        mBlackLayout.setEnabled(true);
        mBlackLayout.setAlpha(1f);
    }

    @Override
    public void setLayoutDisable() {
        mTransparentLayout.setEnabled(false);
        mTransparentLayout.setAlpha(HALF_ALPHA);
        mWhiteLayout.setEnabled(false);
        mWhiteLayout.setAlpha(HALF_ALPHA);
        mBlackLayout.setEnabled(false);
        mBlackLayout.setAlpha(HALF_ALPHA);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
