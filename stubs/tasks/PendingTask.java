// Stand-in for Play services' Task implementation (not served): a result, an exception or a cancel, and queued listeners.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * getResult returns null while the task is unfinished or canceled, where Play services throws
 * IllegalStateException or CancellationException; a second completion throws plain
 * IllegalStateException, not DuplicateTaskCompletionException.
 */
public final class PendingTask {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    public volatile boolean canceled;
    public final Queue<ListenerEntry> listeners = new ConcurrentLinkedQueue<>();

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flush();
    }

    public void setException(Exception value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = value;
        }
        flush();
    }

    public void setCanceled() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        flush();
    }

    public void addFailureListener(Executor executor, FailureListener listener) {
        listeners.add(new ListenerEntry(executor, listener));
        flush();
    }

    /** Once the task is complete, hands every queued listener the outcome. */
    public void flush() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry entry;
        while ((entry = listeners.poll()) != null) {
            entry.deliver(this);
        }
    }
}
