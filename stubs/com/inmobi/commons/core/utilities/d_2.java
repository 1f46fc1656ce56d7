package com.inmobi.commons.core.utilities;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * this scrambled name. f(): whether the network is available (always so here).
 */
public final class d_2 {

    private d_2() {
    }

    public static boolean f() {
        return true;
    }
}
