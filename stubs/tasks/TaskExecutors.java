// Stand-in for Play services' TaskExecutors (not served).
package tasks;

import executors.DirectExecutor;

public final class TaskExecutors {
    public static final DirectExecutor direct = new DirectExecutor();

    private TaskExecutors() {
    }
}
