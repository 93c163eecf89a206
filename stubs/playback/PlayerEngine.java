// Stand-in for ExoPlayer's ExoPlayerImpl as the dead copy in app.tasks.TaskRunnable uses it: its analytics and timeline.
package playback;

public class PlayerEngine implements PlayerApi {
    public Object analytics;
    public Object timeline;

    public Object getTimeline() {
        return timeline;
    }
}
