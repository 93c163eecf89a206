// Stand-in for ExoPlayer's Player.Listener as BundleDispatcher's copied player events call it; every event is ignored unless overridden.
package media;

public interface PlayerListener {

    default void onPlayerError(PlaybackFailure error) {
    }

    default void onSeekProcessed() {
    }

    default void onRenderedFirstFrame() {
    }
}
