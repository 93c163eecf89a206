// Stand-in for ExoPlayer's AnalyticsCollector as the dead copy in app.tasks.TaskRunnable (kinds 1, 2, 5) uses it:
// event times from the clock; sent events are kept in order.
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import playback.PlayerApi;

public final class AnalyticsHub {
    public PlayerApi player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final List<Object> sentEvents = new ArrayList<>();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /**
     * Only records the event. ExoPlayer's collector passes it to its listeners.
     */
    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        sentEvents.add(event);
    }
}
