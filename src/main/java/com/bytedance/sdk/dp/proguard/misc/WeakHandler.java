package com.bytedance.sdk.dp.proguard.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Weak {@link Handler}. {@link Handler} class
 * should be static or leaks might occur.
 */
public class WeakHandler extends Handler {

    /**
     * Listener of Message
     */
    public interface MessageListener {

        /**
         * Callback method of receiving message
         *
         * @param msg message
         */
        void onMessage(Message msg);
    }

    /**
     * Weak, so pending messages don't keep the listener alive. The caller must hold a strong
     * reference elsewhere, or messages are dropped once it is collected.
     */
    private final WeakReference<MessageListener> listenerRef;

    /**
     * Constructor
     *
     * @param listener message listener
     */
    public WeakHandler(MessageListener listener) {
        // Binds to the calling thread's Looper and throws if that thread has none.
        super();
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Constructor
     *
     * @param looper   looper
     * @param listener message listener
     */
    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {

        MessageListener listener = listenerRef.get();

        // After the listener is collected, messages are silently dropped.
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}
