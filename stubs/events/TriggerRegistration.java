// Stand-in for Firebase measurement's trigger URI registration thread (not served): hands the queued triggers to the front end.
package events;

import app.events.internal.EventSink;

public final class TriggerRegistration implements Runnable {
    public final EventSink sink;

    public TriggerRegistration(EventSink sink, int kind) {
        this.sink = sink;
    }

    @Override
    public void run() {
        sink.processTriggers();
    }
}
