// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (dead copy in app.tasks.TaskRunnable).
package source;

public final class MediaPeriodKey {
}
