// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (dead copy in app.tasks.TaskRunnable kind 5).
package video;

public final class VideoEvents {
    public Object listener;
}
