package app.cleaner.core;

import android.webkit.WebView;

import com.abhandroiding.acctsz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The red-packet H5 page: the password gate (PasswordDialogFragment) covers it; the right password
 * loads the page given as an extra. Its presenter keeps the stored red packets (RedPacketDao) at hand.
 */
public class RedPacketWebActivity extends BaseActivity<RedPacketPresenter, RedPacketListView>
        implements RedPacketListView, PasswordDialogFragment.ConfirmClickListener {
    public HeaderView headerRedPacket;
    public WebView webview;

    private PasswordDialogFragment mPasswordFragment;
    List<RedPacket> mRedPackets = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.activity_red_packet_web;
    }

    @Override
    public void initView() {
        headerRedPacket.showHeader(R.string.red_packet_title, v -> finish());
        mPasswordFragment = PasswordDialogFragment.newInstance();
        mPasswordFragment.setConfirmClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_red_packet_password, mPasswordFragment)
                .commit();
    }

    @Override
    public RedPacketPresenter initPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    public void initData() {
    }

    /** The right password: the gate goes and the page loads. */
    @Override
    public void onConfirm() {
        getSupportFragmentManager().beginTransaction().remove(mPasswordFragment).commit();
        String url = getIntent().getStringExtra(AppCipher.decrypt(""));
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void loadRedPacketsSuccess(List<RedPacket> redPackets) {
        mRedPackets = redPackets;
    }

    @Override
    public void deleteAllSuccess() {
        mRedPackets = new ArrayList<>();
    }

    @Override
    public void deleteOneRedPacketSuccess() {
    }

    @Override
    public android.app.Activity getActivity() {
        return this;
    }
}
