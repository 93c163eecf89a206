// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher (dead copy in app.tasks.TaskRunnable kind 4).
package source;

public final class SourceEventDispatcher {
    public int windowIndex;
    public Object periodId;
}
