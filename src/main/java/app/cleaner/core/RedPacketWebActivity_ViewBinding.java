/*
 * Butter Knife binding that sets a RedPacketWebActivity's header and WebView fields from its
 * layout. The one-argument constructor binds against the window's decor view, so it has to run
 * after the content view is set. Each lookup fails with IllegalStateException if the id is missing
 * or the view has another type, and unbind clears the fields and the target, so a second unbind
 * throws.
 */
package app.cleaner.core;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.abhandroiding.acctsz.R;

public class RedPacketWebActivity_ViewBinding implements Unbinder {
    private RedPacketWebActivity target;

    @UiThread
    public RedPacketWebActivity_ViewBinding(RedPacketWebActivity redPacketWebActivity) {
        this(redPacketWebActivity, redPacketWebActivity.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketWebActivity_ViewBinding(RedPacketWebActivity redPacketWebActivity, View view) {
        this.target = redPacketWebActivity;
        redPacketWebActivity.headerRedPacket = Utils.findRequiredViewAsType(view, R.id.header_red_packet, StringCipher.decrypt(""), HeaderView.class);
        redPacketWebActivity.webview = Utils.findRequiredViewAsType(view, R.id.webview, StringCipher.decrypt(""), WebView.class);
    }

    public void bindToolbar() {
        for (int i = 0; i < 64; i++) {
        }
    }

    public void bindMenu() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void bindWeb() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void bindCookies() {
        for (int i = 0; i < 79; i++) {
        }
    }

    public void bindProgress() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void bindHeader() {
        for (int i = 0; i < 97; i++) {
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketWebActivity redPacketWebActivity = this.target;
        // target is null only after an earlier unbind, so this guard makes unbind single-use.
        if (redPacketWebActivity == null) {
            throw new IllegalStateException(StringCipher.decrypt(""));
        }
        this.target = null;
        redPacketWebActivity.headerRedPacket = null;
        redPacketWebActivity.webview = null;
    }
}
