package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared scheduled executor for delayed background work. */
public class TaskScheduler {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(1);

    public static ScheduledExecutorService getExecutor() {
        return EXECUTOR;
    }
}
