// Stand-in for Firebase measurement's consent status enum (not served).
package app.events.internal;

public enum EventType {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
