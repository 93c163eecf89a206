// Stand-in for ExoPlayer's Format (dead copy in app.tasks.TaskRunnable kinds 2 and 5).
package playback;

/**
 * Empty, unlike ExoPlayer's Format with its track fields.
 */
public final class TrackFormat {
}
