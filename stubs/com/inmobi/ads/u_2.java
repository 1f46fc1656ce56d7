package com.inmobi.ads;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * this scrambled name. A ready (loaded) ad.
 */
public class u_2 extends j_2 {

    public u_2(String key) {
        super(key);
    }
}
