// Stand-in for ExoPlayer 2.18.1's AudioFocusManager as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the player's own audio focus. The served player is built without audio focus handling (the preview screen requests focus itself), so there is no focus to give up.
package playback;

public final class AudioFocusHandler {
    public Object playerControl;

    /** Nothing to give up: the served player holds no audio focus of its own here. */
    public void abandonFocus() {
    }
}
