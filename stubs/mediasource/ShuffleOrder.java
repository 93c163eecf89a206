// Stand-in for ExoPlayer 2.18.1's ShuffleOrder as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): wraps the served shuffle order; inserting returns a new order.
package mediasource;

public final class ShuffleOrder {
    public final com.google.android.exoplayer2.source.ShuffleOrder order;

    public ShuffleOrder(com.google.android.exoplayer2.source.ShuffleOrder order) {
        this.order = order;
    }

    public int getLength() {
        return order.getLength();
    }

    /** The order with {@code count} entries inserted at {@code index}. */
    public ShuffleOrder withInserted(int index, int count) {
        return new ShuffleOrder(order.cloneAndInsert(index, count));
    }
}
