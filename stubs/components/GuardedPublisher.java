// Stand-in for Firebase components' RestrictedPublisher (not served), handed out by the dead
// ComponentHolder copy in place of the event publisher: it keeps the events the component may
// publish and the container's publisher they go to.
package components;

import java.util.Set;

import events.EventPublisher;

public final class GuardedPublisher implements EventPublisher {
    public final Set allowedEvents;
    public final EventPublisher delegate;

    public GuardedPublisher(Set allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }
}
