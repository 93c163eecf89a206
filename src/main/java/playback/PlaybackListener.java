package playback;

/**
 * Playback events of the slideshow controller, on the main thread.
 */
public interface PlaybackListener {
    /** The movie reached {@code position} ms. */
    void onProgressChanged(int position);

    /**
     * Every event is abstract, so an implementer must handle each one, even those it ignores.
     */
    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackResumed();

    /** The movie played to its end and does not loop. */
    void onPlaybackCompleted();
}
