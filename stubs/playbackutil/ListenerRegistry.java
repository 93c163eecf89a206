// Stand-in for ExoPlayer 2.18.1's util.ListenerSet as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the listeners of a player; listeners of the served Player.Listener type are also registered with the served player, which calls them.
package playbackutil;

import com.google.android.exoplayer2.Player;

import java.util.concurrent.CopyOnWriteArraySet;

import events.EventInvoker;

public final class ListenerRegistry {
    /** Told, per listener, which events were queued for it when a round of events ends. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }

    public final CopyOnWriteArraySet<ListenerEntry> entries = new CopyOnWriteArraySet<>();
    public boolean released;
    public IterationFinishedEvent releaseCallback;
    private final Player player;

    public ListenerRegistry(Player player, IterationFinishedEvent releaseCallback) {
        this.player = player;
        this.releaseCallback = releaseCallback;
    }

    public void add(Object listener) {
        if (released) {
            return;
        }
        entries.add(new ListenerEntry(listener));
        if (player != null && listener instanceof Player.Listener) {
            player.addListener((Player.Listener) listener);
        }
    }

    /** Tells every listener about an event with flag {@code eventFlag}. */
    public void sendEvent(int eventFlag, EventInvoker event) {
        // Calls at once and never fires releaseCallback; ExoPlayer queues, then flushes rounds.
        for (ListenerEntry entry : entries) {
            if (!entry.released) {
                entry.flagsBuilder.add(eventFlag);
                event.invoke(entry.listener);
            }
        }
    }
}
