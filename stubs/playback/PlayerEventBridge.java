// Stand-in for ExoPlayer's player-to-analytics bridge (dead copy in app.tasks.TaskRunnable kind 1).
package playback;

public final class PlayerEventBridge {
    public Object analytics;
}
