// Stand-in for Play services' RuntimeExecutionException (not served): a task failure wrapped as unchecked.
package tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
