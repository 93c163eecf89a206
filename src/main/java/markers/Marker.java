package markers;

/** Marks the TripleHolder constructor that makes a value link; only ever passed as null. */
public final class Marker {
    /**
     * Private constructor: no instance can exist, so null is the only value.
     */
    private Marker() {
    }
}
