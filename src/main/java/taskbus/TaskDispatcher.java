/*
 * Process-wide singleton around one executor. execute and submit hand a BackgroundTask straight to
 * it; submit also returns a Future for callers that need to wait or cancel.
 */
package taskbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The app's background executor: fire-and-forget tasks (tracking, trace-log saves and uploads). */
public final class TaskDispatcher {
    /**
     * Created eagerly when the class loads; every caller shares it.
     */
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    /**
     * A cached pool starts new threads on demand, reuses idle ones and has no upper limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void execute(BackgroundTask task) {
        // No result comes back; an exception thrown by the task goes to the worker thread's
        // uncaught-exception handler.
        executor.execute(task);
    }

    public Future<?> submit(BackgroundTask task) {
        // An exception thrown by the task is held in the Future and surfaces only through get.
        return executor.submit(task);
    }
}
