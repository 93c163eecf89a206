// Stand-in for ExoPlayer's AnalyticsListener.EventTime (dead copy in app.tasks.TaskRunnable): when an event happened.
package analytics;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
