// Stand-in for Firebase measurement's consent diagnostics tracker (not served): nothing is ever pending.
package events;

import app.events.internal.ServiceState;

public final class ConsentTracker {
    public final ServiceState state;

    public ConsentTracker(ServiceState state) {
        this.state = state;
    }

    public boolean isPending() {
        return false;
    }

    public boolean needsReset() {
        return false;
    }
}
