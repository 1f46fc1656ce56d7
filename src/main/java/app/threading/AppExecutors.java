/*
 * One process-wide instance, created when the class loads, holds a single-thread background
 * executor. Tasks sent to it run one at a time, in the order they were given.
 */
package app.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holder of the app's shared executors.
 */
public final class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Pool executors = new Pool(Executors.newSingleThreadExecutor());

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Pool getExecutors() {
        return executors;
    }

    /** The executors by the kind of work. */
    public static final class Pool {

        private final Executor background;

        Pool(Executor background) {
            this.background = background;
        }

        public Executor background() {
            return background;
        }
    }
}
