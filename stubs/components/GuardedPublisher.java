// Stand-in for Firebase components' RestrictedPublisher (not served), handed out by the dead
// ComponentHolder copy in place of the event publisher.
package components;

import events.EventPublisher;

public final class GuardedPublisher implements EventPublisher {
}
