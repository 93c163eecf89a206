// Stand-in for Firebase measurement's session tracker (not served): its session timeout timer, which does nothing when it fires.
package events;

import app.events.internal.DelayedPostHandler;
import app.events.internal.InitializableComponent;
import app.events.internal.ServiceState;

public class SessionTracker extends InitializableComponent {
    public final DelayedPostHandler timer;

    public SessionTracker(ServiceState state) {
        super(state);
        this.timer = new DelayedPostHandler(state) {
            @Override
            public void execute() {
            }
        };
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
