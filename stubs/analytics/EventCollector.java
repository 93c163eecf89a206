// Stand-in for ExoPlayer 2.18.1's AnalyticsCollector as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the analytics listeners of a player and the events sent to them.
package analytics;

import playbackutil.ListenerRegistry;

public class EventCollector {
    public final ListenerRegistry listeners = new ListenerRegistry(null, (listener, flags) -> {
    });

    public EventStamp currentEventTime() {
        return EventStamp.now();
    }

    public void sendEvent(EventStamp stamp, int eventFlag, EventInvocation event) {
        for (playbackutil.ListenerEntry entry : listeners.entries) {
            if (!entry.released) {
                entry.flagsBuilder.add(eventFlag);
                event.invoke(entry.listener);
            }
        }
    }
}
