// Stand-in for ExoPlayer 2.18.1's ListenerSet.ListenerHolder as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): one registered listener with the event flags queued for it.
package playbackutil;

public final class ListenerEntry {
    public final Object listener;
    public boolean released;
    /** True while flags are queued for the listener's next event round. */
    public boolean pending;
    public FlagSet.Builder flagsBuilder = new FlagSet.Builder();

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
