// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (dead copy in app.tasks.TaskRunnable kind 2).
package audio;

public final class AudioEvents {
    public Object listener;
}
