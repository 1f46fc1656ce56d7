package app.main;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors: one thread for disk work, a small pool for network work.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor networkIO;

    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3));
    }

    public AppExecutors(Executor diskIO, Executor networkIO) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
