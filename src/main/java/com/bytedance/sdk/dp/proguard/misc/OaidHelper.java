/*
 * Registers an observer with the logging library. When the observer delivers a non-empty OAID, the
 * value is saved on a pool thread through a queued task. Empty values are dropped at each of three
 * checks. Any exception from registration or delivery is swallowed.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;

public class OaidHelper {

    public static void registerOaidObserver() {
        try {
            AppLog.setOaidObserver(new IOaidObserver() {
                // Only the emptiness check and the hand-off to the pool happen in this callback;
                // the save itself is deferred.
                public void a(@NonNull Oaid oaid) {
                    try {
                        if (!TextUtils.isEmpty(oaid.id)) {
                            reportOaid(oaid.id);
                        }
                    } catch (Throwable ignore) {
                    }
                }
            });
        } catch (Throwable ignore) {
        }
    }

    public static void reportOaid(String oaid) {
        enqueueOaidReport(oaid);
    }

    private static void enqueueOaidReport(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        ThreadUtils.Pool.getInstance().execute(new OaidReportTask(oaid));
    }

    public static class OaidReportTask extends ThreadUtils.Task {
        public String oaid;

        public OaidReportTask(String oaid) {
            this.oaid = oaid;
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(oaid)) {
                return;
            }
            DeviceUtils.saveOaid(oaid);
        }
    }
}
