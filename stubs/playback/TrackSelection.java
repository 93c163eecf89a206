// Stand-in for ExoPlayer 2.18.1's the player's TrackSelector as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the served player selects its tracks itself and frees them in its own release.
package playback;

public final class TrackSelection {
    private boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
