// Stand-in for datatransport's SynchronizationGuard.SynchronizationException (not served).
package synchronization;

public class SynchronizationException extends RuntimeException {

    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
