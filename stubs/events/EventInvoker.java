// Stand-in for ExoPlayer 2.18.1's a ListenerSet.Event lambda (merged kind 13: the release time-out error) as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): tells a listener about the event of its kind.
package events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

public final class EventInvoker {
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }

    public void invoke(Object listener) {
        if (kind == 13 && listener instanceof Player.EventListener) {
            ((Player.EventListener) listener).onPlayerError(
                    ExoPlaybackException.createForUnexpected(new IllegalStateException("Player release timed out.")));
        }
    }
}
