// Stand-in for ExoPlayer 2.18.1's an analytics ListenerSet.Event lambda as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): tells an analytics listener about an event of its kind (2: the player was released).
package analytics;

public final class EventInvocation {
    public final EventStamp stamp;
    public final int kind;

    public EventInvocation(EventStamp stamp, int kind) {
        this.stamp = stamp;
        this.kind = kind;
    }

    /**
     * Any kind but 2 calls nothing. ExoPlayer's event lambdas call their listener's callback.
     */
    public void invoke(Object listener) {
        if (kind == 2 && listener instanceof Released) {
            ((Released) listener).onPlayerReleased(stamp);
        }
    }

    /** An analytics listener told when the player was released. */
    public interface Released {
        void onPlayerReleased(EventStamp stamp);
    }
}
