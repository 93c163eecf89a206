// Stand-in for Firebase measurement's TCF consent refresh (not served): no TCF data is read.
package events;

import app.events.internal.EventSink;
import app.events.internal.ServiceState;

public final class TcfTask implements Runnable {
    public final EventSink sink;
    public final ServiceState state;

    public TcfTask(EventSink sink, ServiceState state, int kind) {
        this.sink = sink;
        this.state = state;
    }

    @Override
    public void run() {
    }
}
