package com.bytedance.sdk.dp.proguard.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The DP layer's background pool and its task type.
 */
public class ThreadUtils {

    /** One shared worker pool. */
    public static class Pool {
        private static final Pool instance = new Pool();

        private final ExecutorService executor = Executors.newCachedThreadPool();

        public static Pool getInstance() {
            return instance;
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }

    /** A unit of work for the pool. */
    public abstract static class Task implements Runnable {
    }
}
