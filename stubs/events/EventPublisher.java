// Stand-in for Firebase's events.Publisher (not served), named by the dead ComponentHolder copy.
package events;

public interface EventPublisher {
}
