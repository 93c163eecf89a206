package segments;

/**
 * Told when a segment finished preparing its pictures.
 */
public interface SegmentListener {
    /**
     * This is also called again for a segment that was already prepared.
     */
    void onSegmentPrepared(boolean success);
}
