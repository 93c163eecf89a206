// Stand-in for ExoPlayer's ExoPlaybackException as BundleDispatcher's copied player event (kind 13) builds it: type, cause and error code.
package media;

public class PlaybackFailure extends Exception {

    public final int type;
    public final int errorCode;

    public PlaybackFailure(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
