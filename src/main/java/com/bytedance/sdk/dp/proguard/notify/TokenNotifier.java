package com.bytedance.sdk.dp.proguard.notify;

import java.util.ArrayList;
import java.util.List;

/** Tells the DP layer's listeners that the access token changed. */
public class TokenNotifier {

    private static final List<Runnable> listeners = new ArrayList<>();

    public static synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static synchronized void notifyUpdated() {
        for (Runnable r : new ArrayList<>(listeners)) {
            r.run();
        }
    }
}
