// Stand-in for ExoPlayer's ExoTimeoutException as BundleDispatcher's copied player event (kind 13) builds it: the operation that timed out (1 = release).
package media;

public class PlayerTimeoutException extends RuntimeException {

    public final int timeoutOperation;

    public PlayerTimeoutException(int timeoutOperation) {
        // A fixed message here; ExoPlayer's message names the operation that timed out, such as
        // player release.
        super("Player operation timed out");
        this.timeoutOperation = timeoutOperation;
    }
}
