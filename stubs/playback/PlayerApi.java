// Stand-in for ExoPlayer's Player interface (dead copy in app.tasks.TaskRunnable kind 1).
package playback;

public interface PlayerApi {
}
