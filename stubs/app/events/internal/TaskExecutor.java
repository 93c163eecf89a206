// Stand-in for Firebase measurement's worker (not served): one background thread that runs the posted tasks in order.
package app.events.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private volatile Thread worker;
    private ExecutorService executor;

    public synchronized void post(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                worker = new Thread(runnable, "Measurement Worker");
                return worker;
            });
        }
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
