package slideshow;

/**
 * Told (on the main thread) when the slideshow controller prepared its movie and can play.
 */
public interface PreparedCallback {
    /**
     * This is not called when preparing failed or the movie was replaced meanwhile.
     */
    void onPrepared();
}
