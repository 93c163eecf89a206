// Stand-in for ExoPlayer 2.18.1's AnalyticsListener.EventTime as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): when an analytics event happened.
package analytics;

import android.os.SystemClock;

public final class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }

    public static EventStamp now() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }
}
