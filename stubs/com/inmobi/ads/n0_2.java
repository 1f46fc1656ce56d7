package com.inmobi.ads;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * this scrambled name. The ad store: the stand-in keeps nothing.
 */
public final class n0_2 {

    private n0_2() {
    }

    public static void d() {
    }

    public static void j(j_2 ad) {
    }
}
