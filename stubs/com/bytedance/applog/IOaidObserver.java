package com.bytedance.applog;

/**
 * Stand-in for ByteDance's AppLog OAID callback (com.bytedance.applog), which no registry serves;
 * its method keeps the name the project implements.
 */
public interface IOaidObserver {

    void a(Oaid oaid);

    /** The device's OAID. */
    class Oaid {
        public String id;
    }
}
