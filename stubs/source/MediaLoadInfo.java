// Stand-in for ExoPlayer's MediaLoadData (dead copy in app.tasks.TaskRunnable kind 4).
package source;

public final class MediaLoadInfo {
}
