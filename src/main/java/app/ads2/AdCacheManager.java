/*
 * Lets callers that ask for the same key share one ad load. requestAd runs on the ExecutorHolder
 * executor: when o0_2.g accepts the ad's a() value, the listener gets the result of resolveAd
 * directly. Otherwise load queues the listener in listenersByKey, and only the first caller for a
 * key does the work. notifyListeners then removes that key's list and calls each listener still
 * reachable, so the next request for the key starts afresh.
 */
package app.ads2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.inmobi.ads.j_2;
import com.inmobi.ads.m0_2;
import com.inmobi.ads.n0_2;
import com.inmobi.ads.o0_2;
import com.inmobi.ads.u_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import concurrency.ExecutorHolder;

public class AdCacheManager {
    public static final String TAG = "a";
    /**
     * Keyed by the g value of the ad. Each list holds waiting listeners weakly, so a listener no
     * longer referenced elsewhere is skipped rather than kept alive.
     */
    public HashMap<String, List<WeakReference<AdLoadListener>>> listenersByKey = new HashMap<>(2);

    public static final class InstanceHolder {
        public static final AdCacheManager instance = new AdCacheManager();
    }

    /**
     * Looks up the list by the g of the ad it is given and removes it before calling out, so each
     * registration hears at most one result. Listeners run while the manager lock is held.
     */
    private synchronized void notifyListeners(j_2 ad, boolean success) {
        List<WeakReference<AdLoadListener>> entry = listenersByKey.remove(ad.g);
        if (entry == null) {
            return;
        }
        for (WeakReference<AdLoadListener> listenerRef : entry) {
            AdLoadListener listener = listenerRef.get();
            if (listener != null) {
                listener.onAdLoaded(ad, success);
            }
        }
    }

    public static j_2 resolveAd(j_2 inmobiAd) {
        return o0_2.h(inmobiAd.a());
    }

    public static void load(final AdCacheManager manager, final j_2 inmobiAd, final m0_2 config, final AdLoadListener listener) {
        try {
            if (manager.addListener(inmobiAd.g, listener)) {
                final String adResponse = inmobiAd.a();
                if (o0_2.g(adResponse)) {
                    j_2 resolved = resolveAd(inmobiAd);
                    if (resolved instanceof u_2) {
                        manager.notifyListeners(resolved, true);
                        return;
                    } else {
                        manager.notifyListeners(resolved, false);
                        return;
                    }
                }
                // A null from o0_2.a counts as failure for the original ad. A u_2 result also goes
                // through n0_2.d and n0_2.j before listeners hear of success.
                j_2 cached = o0_2.a(inmobiAd, config);
                if (cached == null) {
                    manager.notifyListeners(inmobiAd, false);
                    return;
                }
                if (cached instanceof u_2) {
                    n0_2.d();
                    n0_2.j(cached);
                }
                manager.notifyListeners(cached, true);
            }
        } catch (JSONException e) {
            manager.notifyListeners(inmobiAd, false);
        }
    }

    // Returns true only for the first listener registered under the key; later ones wait for that load.
    private synchronized boolean addListener(String key, AdLoadListener listener) {
        List<WeakReference<AdLoadListener>> list = listenersByKey.get(key);
        if (list != null) {
            list.add(new WeakReference<>(listener));
            return false;
        }
        list = new ArrayList<>();
        list.add(new WeakReference<>(listener));
        listenersByKey.put(key, list);
        return true;
    }

    public final void requestAd(@NonNull final j_2 ad, @NonNull final m0_2 config, @Nullable final AdLoadListener listener) {
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // This shortcut calls the listener directly on the executor thread without
                // registering it, so it never joins or starts a shared load.
                if (o0_2.g(ad.a())) {
                    if (listener != null) {
                        j_2 inmobiAd = AdCacheManager.resolveAd(ad);
                        if (inmobiAd instanceof u_2) {
                            listener.onAdLoaded(inmobiAd, true);
                        } else {
                            listener.onAdLoaded(inmobiAd, false);
                        }
                    }
                    return;
                }
                load(AdCacheManager.this, ad, config, listener);
            }
        });
    }

    public static AdCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    public AdCacheManager() {
    }
}
