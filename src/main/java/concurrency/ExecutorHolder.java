package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background executor of the ad layer.
 */
public final class ExecutorHolder {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
