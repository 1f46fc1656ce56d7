/*
 * Callback that receives an ad and whether loading it succeeded.
 */
package app.ads2;

import com.inmobi.ads.j_2;

public interface AdLoadListener {
    void onAdLoaded(j_2 ad, boolean success);
}
