// Stand-in for Firebase measurement's "log this event on the service" task (not served): no service stores events, so the event is dropped.
package dispatch;

import android.os.Bundle;

import app.events.internal.EventLogListener;

public final class DispatchTask implements Runnable {
    public final EventLogListener listener;
    public final String appId;
    public final String name;
    public final Bundle params;

    public DispatchTask(EventLogListener listener, String appId, String name, Bundle params, int kind) {
        this.listener = listener;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
