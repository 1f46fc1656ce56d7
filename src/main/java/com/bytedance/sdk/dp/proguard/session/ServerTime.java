/*
 * Keeps the offset between server and local clocks, persisted under "time_diff", so server time
 * can be estimated locally. The singleton is built when the class loads and reads the stored
 * offset only then.
 */
package com.bytedance.sdk.dp.proguard.session;

import com.bytedance.sdk.dp.proguard.misc.SpHelper;

public class ServerTime {

    private static ServerTime instance = new ServerTime();

    private SpHelper sp;
    private long timeDiff;

    private ServerTime() {
        sp = SpManager.getTimeDiffSp();
        timeDiff = sp.getLong("time_diff", 0);
    }

    public static ServerTime getInstance() {
        return instance;
    }

    public void setTimeDiff(long diff) {
        timeDiff = diff;
        sp.putLong("time_diff", diff);
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public long getServerTimeMillis() {
        // Example: a local clock of 1,000,000 with an offset of -2,000 gives 998,000.
        return System.currentTimeMillis() + getTimeDiff();
    }
}
