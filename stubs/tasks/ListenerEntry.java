// Stand-in for Play services Tasks' queued listener (not served): a listener, its executor and the lock it is called under.
package tasks;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public Object listener;

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerEntry(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Calls the listener that matches how the finished task ended. */
    void deliver(PendingTask task) {
        executor.execute(() -> {
            synchronized (lock) {
                if (task.canceled) {
                    if (listener instanceof CancelListener) {
                        ((CancelListener) listener).onCanceled();
                    }
                } else if (task.getException() != null) {
                    if (listener instanceof FailureListener) {
                        ((FailureListener) listener).onFailure(task.getException());
                    }
                } else if (listener instanceof SuccessListener) {
                    ((SuccessListener) listener).onSuccess(task.getResult());
                }
            }
        });
    }
}
