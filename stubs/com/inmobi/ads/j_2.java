package com.inmobi.ads;

/**
 * Stand-in for the InMobi SDK (com.inmobi), which no registry serves; the project calls it under
 * this scrambled name. An ad response: g is its key, a() its markup (empty here).
 */
public class j_2 {

    public String g;

    public j_2(String key) {
        this.g = key;
    }

    public String a() {
        return "";
    }
}
