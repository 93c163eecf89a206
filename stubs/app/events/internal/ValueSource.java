// Stand-in for Firebase measurement's flag value source (not served): where a Flag reads its current value.
package app.events.internal;

public interface ValueSource {
    Object get();
}
