// Stand-in for an ExoPlayer internal component refreshed from the playback thread (not public API).
package player;

public class PlayerComponent {
    public void refresh() {
    }
}
