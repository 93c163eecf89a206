// Stand-in for ExoPlayer's SimpleExoPlayer listener holder (dead copy in app.tasks.TaskRunnable kinds 2 and 5).
package playback;

public final class PlayerHost {
    public PlayerEngine engine;
}
